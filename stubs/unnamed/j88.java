// Stands in for the merged Compose helpers called as j88: b = Image(painter, modifier, alignment, contentScale, alpha), a
// leaf node with the painter on its modifier (nothing is drawn); B = stringResource(id) and C = stringResource(id,
// args), read from LocalContext (ib.b).
package unnamed;

import android.content.Context;

public final class j88 {
    private j88() {
    }

    public static void b(Object painter, v32 modifier, ey alignment, wn7 contentScale, float alpha, y71 composer,
            int changed, int defaults) {
        composer.leaf("Image", modifier.d(new ModifierElement("paint", painter,
                (defaults & 32) != 0 ? 1.0F : alpha)));
    }

    public static String B(int id, y71 composer) {
        return ((Context) composer.k(ib.b)).getResources().getString(id);
    }

    public static String C(int id, Object[] args, y71 composer) {
        return ((Context) composer.k(ib.b)).getResources().getString(id, args);
    }
}
