// Stands in for the CharSequence type R8 left as pm2 that CompatHelper.isSpecialSequence tests for.
package unnamed;

public interface pm2 extends CharSequence {
}
