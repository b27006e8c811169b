/*
 * Hands the stored DialogRequest to DialogRequestHandler.INSTANCE on any dialog button click;
 * neither the dialog nor the button index i changes what happens.
 */
package o;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogRequest request;

    public DialogClickListener(DialogRequest dialogRequest) {
        this.request = dialogRequest;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogRequestHandler.INSTANCE.handle(this.request);
    }
}
