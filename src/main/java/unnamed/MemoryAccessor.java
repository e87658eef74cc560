/*
 * Declares typed reads and writes at an offset within an object, in plain and volatile forms for
 * boolean, float and double, and leaves their implementation to subclasses. isAvailable uses
 * reflection to check that the held Unsafe exposes the core methods, and isSupported is left to
 * each subclass.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** An optimized form of memory accessor */
public abstract class MemoryAccessor {

  public final Unsafe unsafe;

  public MemoryAccessor(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

   public abstract boolean isSupported();

   /**
    * Argument order differs between methods: getters take the offset first, putters take the
    * target first, and putByte takes the value first.
    */
   public abstract boolean getBoolean(long offset, Object object);

   public abstract double getDouble(long offset, Object target);
   public abstract void putBoolean(Object target, long offset, boolean value);
   public abstract float getFloat(long offset, Object target);
   public abstract void putFloat(Object target, long offset, float value);

  public abstract void putDouble(Object target, long offset, double value);

  public abstract boolean getBooleanVolatile(long offset, Object target);

  public abstract void putBooleanVolatile(Object target, long offset, boolean value);

  public abstract float getFloatVolatile(long offset, Object target);

  public abstract void putFloatVolatile(Object target, long offset, float value);

  public abstract double getDoubleVolatile(long offset, Object target);

  public abstract void putDoubleVolatile(Object target, long offset, double value);
  public abstract void putByte(byte value, long offset, Object target);
  public boolean isAvailable() {
    // With a null Unsafe, the reflection checks are skipped and the method returns false.
    if (unsafe == null) {
      return false;
    }
    try {
      final Class<?> clazz = unsafe.getClass();
      clazz.getMethod("objectFieldOffset", Field.class);
      clazz.getMethod("arrayBaseOffset", Class.class);
      clazz.getMethod("arrayIndexScale", Class.class);
      clazz.getMethod("getInt", Object.class, long.class);

      clazz.getMethod("putInt", Object.class, long.class, int.class);

      clazz.getMethod("getLong", Object.class, long.class);
      clazz.getMethod("putLong", Object.class, long.class, long.class);

      clazz.getMethod("getObject", Object.class, long.class);

      clazz.getMethod("putObject", Object.class, long.class, Object.class);
      return true;
    } catch (Throwable e) {
      java.util.logging.Logger.getLogger(MemoryAccessor.class.getName()).log(java.util.logging.Level.WARNING, "platform method missing", e);
    }
    return false;
  }
}
