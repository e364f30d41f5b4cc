/*
 * Supplies the dialog's content view. dialog_confirm is inflated without attaching to the
 * container, since the fragment machinery adds the returned view itself. Its close button gets a
 * PermissionClickListener built with 2 and this fragment.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import app.handlers.PermissionClickListener;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

/** The privacy dialog; its button closes it. */
public final class ConfirmDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        view.findViewById(R.id.btnCloseId).setOnClickListener(new PermissionClickListener(2, this));
        return view;
    }
}
