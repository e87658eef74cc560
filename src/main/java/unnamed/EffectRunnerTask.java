package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The effect (kind 9) of ComponentsUi.drawCachedImage for a country code without a flag drawable: fetches the
 * backend's flag image (base URL + /static/flags/CODE.png, as the classic app does) on the IO dispatcher, keeps it in
 * ComponentsUi.bitmapCache and sets it into the state. A failed fetch leaves the state empty (the placeholder icon).
 */
public final class EffectRunnerTask implements f71 {
    private final String code;
    private final j72 state;
    private final byte kind;

    public EffectRunnerTask(String code, nf3 state, Continuation<?> continuation, byte kind) {
        this.code = code;
        this.state = (j72) state;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        if (kind != 9) {
            throw new IllegalStateException("EffectRunnerTask kind " + kind);
        }
        if (state.getValue() != null) {
            return Unit.INSTANCE;
        }
        return BuildersKt.withContext(Dispatchers.getIO(), (ioScope, next) -> {
            load();
            return Unit.INSTANCE;
        }, (Continuation<? super Unit>) continuation);
    }

    private void load() {
        try {
            String url = ApiFactory.INSTANCE.baseUrl() + "/static/flags/" + code.toLowerCase(Locale.ROOT) + ".png";
            try (Response response = ApiFactory.INSTANCE.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                if (bitmap == null) {
                    return;
                }
                rc image = new rc(bitmap);
                ComponentsUi.bitmapCache.put(code, image);
                state.setValue(image);
            }
        } catch (IOException | IllegalStateException e) {
            // No backend client or endpoint yet, or no answer: the placeholder stays.
        }
    }
}
