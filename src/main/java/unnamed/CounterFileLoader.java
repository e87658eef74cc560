/*
 * Lazily produces one of two files that sit beside a ProcessCoordinator's data file, each named by
 * appending a suffix to its absolute path. Kind 0 loads the native library and memory-maps a
 * truncated counter file into a SharedCounter. Any other kind only ensures the lock file exists
 * and returns it.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class CounterFileLoader extends ConfiguredBase implements ValueFactory {
	public final byte kind;
	public final ProcessCoordinator owner;

	public CounterFileLoader(ProcessCoordinator coordinator, byte b) {
		super(0);
		this.kind = b;
		this.owner = coordinator;
	}

	@Override
	public final Object get() {
		try {
			byte b = this.kind;
			ProcessCoordinator coordinator = this.owner;
			if (b == 0) {
				System.loadLibrary("datastore_shared_counter");
				String str = coordinator.counterFileSuffix;
				// For example, a data file at /d/store with suffix ".counter" gives
				// /d/store.counter.
				File file = new File(coordinator.dataFile.getAbsolutePath() + str);
				ProcessCoordinator.createIfMissing(file);
				ParcelFileDescriptor descriptor = null;
				SharedCounter counter;
				try {
					descriptor = ParcelFileDescriptor.open(file, 939524096);
					int fd = descriptor.getFd();
					NativeSharedCounter nativeSharedCounter = SharedCounter.NATIVE;
					// A nonzero return from truncation means failure and aborts before any
					// mapping.
					if (nativeSharedCounter.nativeTruncateFile(fd) != 0) {
						throw new IOException("Failed to truncate counter file");
					}
					// A negative address signals a failed mmap; a valid one is the native handle
					// wrapped by SharedCounter.
					long address = nativeSharedCounter.nativeCreateSharedCounter(fd);
					if (address < 0L) {
						throw new IOException("Failed to mmap counter file");
					}
					counter = new SharedCounter(address);
				} catch (Throwable th) {
					if (descriptor != null) {
						descriptor.close();
					}
					throw th;
				}
				// On success the descriptor is closed only after the counter holds the mapped
				// address.
				descriptor.close();
				return counter;
			} else {
				String str2 = coordinator.lockFileSuffix;
				File file2 = new File(coordinator.dataFile.getAbsolutePath() + str2);
				ProcessCoordinator.createIfMissing(file2);
				return file2;
			}
		} catch (Throwable thrown) {
			// get declares no checked exceptions, so IOException and others pass through unwrapped
			// via sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
