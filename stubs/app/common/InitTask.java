// Stand-in for emoji2's background metadata-load task (EmojiCompatInitializer's loader, kind 1); hands the load on to
// EmojiCompat.init, which loads the default font metadata itself. Only app/catalog/CatalogProvider.a reaches it.
package app.common;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

import app.catalog.CatalogProvider;

public final class InitTask implements Runnable {
    public final Object loader;
    public final Object callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public InitTask(Object loader, Object callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Context context = ((CatalogProvider) loader).context;
            if (context != null) {
                EmojiCompat.init(context);
            }
        } finally {
            executor.shutdown();
        }
    }
}
