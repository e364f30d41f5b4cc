package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base screen; the listeners take their activity under this type. */
public class ActivityHolder extends AppCompatActivity {
}
