package callback;

import android.view.View;

/**
 * A view's click listener that reports the click, with the id of the view it is bound for, to its
 * binding (what the data-binding compiler generates as {@code callback.OnClickListener}).
 */
public final class ClickHandler implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
