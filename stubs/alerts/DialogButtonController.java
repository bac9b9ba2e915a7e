// Stand-in for AppCompat's AlertController button state (decompiled under this name); reached only through
// app.ui.click.ClickRouter case 9: the dialog's three buttons, the message each sends, the handler and the dialog.
package alerts;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class DialogButtonController {
    public Button positiveButton;
    public Message positiveMessage;
    public Button negativeButton;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
