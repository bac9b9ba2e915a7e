/*
 * Handles clicks for a SocialMediaFragment. Kind 0 only dismisses it. Any other kind opens a fixed
 * profile web address with an ACTION_VIEW intent and then dismisses.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class InstagramClickListener implements View.OnClickListener {
    public final int kind;
    public final SocialMediaFragment owner;

    public InstagramClickListener(SocialMediaFragment socialMediaFragment, int kind) {
        this.kind = kind;
        this.owner = socialMediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/example_profile/"));
                SocialMediaFragment socialMediaFragment = this.owner;
                // startActivity is called before dismiss, so the fragment is still attached when
                // it launches the intent.
                socialMediaFragment.startActivity(intent);
                socialMediaFragment.dismiss();
                return;
        }
    }
}
