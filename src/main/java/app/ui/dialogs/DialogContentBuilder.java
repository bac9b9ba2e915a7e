/*
 * Assembles the body view for a dialog from optional parts: a custom layout, a background color,
 * an icon, a title and a message. Callers set the public fields and then call build. Resource
 * fields use -1 to mean unset, text fields use null, and each unset part is skipped. build
 * inflates one fixed root layout and fills it in place. It returns null when no context was given.
 */
package app.ui.dialogs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import injection.FragmentContextWrapper;

public final class DialogContentBuilder {
    public final FragmentContextWrapper context;

    public int layoutRes = -1;

    public int titleRes = -1;

    public String titleText = null;

    public int iconRes = -1;

    public int colorRes = -1;

    public String messageText = null;

    public DialogContentBuilder(FragmentContextWrapper context) {
        this.context = context;
    }

    public View build() {
        Context context = this.context;
        if (context == null) {
            return null;
        }
        int layoutRes = this.layoutRes;
        int titleRes = this.titleRes;
        String titleText = this.titleText;
        String messageText = this.messageText;
        int iconRes = this.iconRes;
        int colorRes = this.colorRes;
        View rootView = View.inflate(context, 2131558571, null);
        if (layoutRes != -1) {
            View customContentLayout = View.inflate(context, layoutRes, null);
            LinearLayout container = (LinearLayout) rootView.findViewById(2131362585);
            container.addView(customContentLayout);
        }
        if (colorRes != -1) {
            rootView.findViewById(2131364725)
                    .setBackgroundColor(context.getResources().getColor(colorRes));
        }
        if (iconRes != -1) {
            com.bumptech.glide.b_2.b(context).f(context).f(iconRes).G((ImageView) rootView.findViewById(2131362932));
        }
        // titleRes wins when both are set. With neither set, the title TextView is hidden rather
        // than left empty.
        if (titleRes != -1 || titleText != null) {
            if (titleRes != -1) {
                TextView titleView = (TextView) rootView.findViewById(2131364320);
                titleView.setText(titleRes);
            } else {
                TextView titleView = (TextView) rootView.findViewById(2131364320);
                titleView.setText(titleText);
            }
        } else {
            ((TextView) rootView.findViewById(2131364320)).setVisibility(View.GONE);
        }
        // The message view is appended after any custom layout, since both go into the same
        // LinearLayout in that order.
        if (messageText != null) {
            TextView messageView = new TextView(context);
            messageView.setPadding(0, 0, 0, 0);
            // Size is fixed at 18dp and padding is cleared, regardless of the custom layout.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
            messageView.setTextColor(context.getResources().getColor(2131099786));
            messageView.setText(messageText);
            LinearLayout container = (LinearLayout) rootView.findViewById(2131362585);
            container.addView(messageView);
        }
        return rootView;
    }
}
