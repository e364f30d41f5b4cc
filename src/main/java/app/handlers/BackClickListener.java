/*
 * Click handler whose behaviour is fixed by kind at construction. Kind 0 treats the held activity
 * as AnimationsActivity and performs a back press. Any other kind treats it as PreviewAnim and
 * opens SoundsActivity for a result with request code 1. Each branch casts the activity, so a kind
 * paired with the wrong activity type throws ClassCastException on click.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.AnimationsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity secondaryBack;

    public BackClickListener(AppCompatActivity candidate, int kind) {
        this.kind = kind;
        this.secondaryBack = candidate;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ComponentActivity host = (AnimationsActivity) secondaryBack;
                host.onBackPressed();
                break;
            default:
                ComponentActivity target = (PreviewAnim) secondaryBack;
                Intent firstBack = new Intent(target, SoundsActivity.class);
                target.startActivityForResult(firstBack, 1);
                break;
        }
    }
}
