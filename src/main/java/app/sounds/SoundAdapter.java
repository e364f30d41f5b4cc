/*
 * RecyclerView adapter showing sound items as rows with a title and a radio button. Each bind sets
 * the title, checks the button only for the remembered position and registers the button in the
 * shared static list. A row tap unchecks every registered button, checks the tapped one, records
 * its position, plays its tune and stores its raw resource id on the activity. The listener field
 * must be set before holders are created, since each holder keeps the listener it was given and
 * casts it to reach the activity.
 */
package app.sounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.SoundsSelectListener;
import app.models.SoundItem;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import java.util.ArrayList;
import java.util.List;

public final class SoundAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with every holder, which indexes it by adapter position on tap.
     */
    public final List<SoundItem> items;
    public final Context context;
    /**
     * Passed to each holder at creation; assigning it later does not reach holders already
     * created.
     */
    public SoundSelectionListener listener;
    /** The row whose radio button is checked; a bind checks only that row's button. */
    public int checkedPosition = RecyclerView.NO_POSITION;
    /**
     * Static, so it is shared by every adapter instance. A new adapter empties it, and a bind adds
     * a button only once, so it holds the current list's row buttons.
     */
    public static final ArrayList<RadioButton> selectedButtons = new ArrayList<>();

    public SoundAdapter(Context context, ArrayList<SoundItem> sounds) {
        this.context = context;
        this.items = sounds;
        // Dropping buttons registered by an earlier adapter means a tap in this list unchecks only
        // buttons this adapter has bound.
        selectedButtons.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_sound, parent, false),
                listener,
                items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SoundViewHolder viewHolder = (SoundViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).title);
        // Setting the unchecked state matters for recycled holders, whose button may still show
        // another row's check.
        viewHolder.radioButton.setChecked(position == checkedPosition);
        if (!selectedButtons.contains(viewHolder.radioButton)) {
            selectedButtons.add(viewHolder.radioButton);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class SoundViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final RadioButton radioButton;

        public SoundViewHolder(@NonNull View itemView, SoundSelectionListener listener, List<SoundItem> items) {
            super(itemView);
            ((LinearLayout) itemView.findViewById(R.id.llItemId)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the position check below fails, every button stays unchecked while
                    // checkedPosition keeps its old value.
                    for (RadioButton rad : selectedButtons)
                        rad.setChecked(false);

                    // NO_POSITION comes back when the holder is not bound to a current position,
                    // for example after its row was removed; such taps select nothing.
                    final int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        final SoundItem item = items.get(position);
                        // The cast assumes the listener is a SoundsSelectListener; any other
                        // implementation throws ClassCastException here.
                        SoundsActivity activity = ((SoundsSelectListener) listener).mainActivity;
                        // checkedPosition is set on the binding adapter so later binds keep this
                        // row checked.
                        radioButton.setChecked(true);
                        ((SoundAdapter) getBindingAdapter()).checkedPosition = position;
                        // Play the chosen tune and remember it as the activity's selection
                        switch (item.title) {
                            // Matching is by exact title text; "No sound" stores 0 and plays
                            // nothing.
                            case "No sound":
                                activity.selectedSound = 0;
                                break;
                            case "Sound 1":
                                // Plays once at full left and right volume, priority 0, no loop
                                // and normal rate 1.0, then stores the matching raw resource id.
                                activity.soundPool.play(activity.soundId1, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune1;
                                break;
                            case "Sound 2":
                                activity.soundPool.play(activity.soundId2, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune2;
                                break;
                            case "Sound 3":
                                activity.soundPool.play(activity.soundId3, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune3;
                                break;
                            case "Sound 4":
                                activity.soundPool.play(activity.soundId4, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune4;
                                break;
                            case "Sound 5":
                                activity.soundPool.play(activity.soundId5, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune5;
                                break;
                            case "Sound 6":
                                activity.soundPool.play(activity.soundId6, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune6;
                                break;
                            case "Sound 7":
                                activity.soundPool.play(activity.soundId7, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune7;
                                break;
                            case "Sound 8":
                                activity.soundPool.play(activity.soundId8, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune8;
                                break;
                            case "Sound 9":
                                activity.soundPool.play(activity.soundId9, 1.0F, 1.0F, 0, 0, 1.0F);
                                activity.selectedSound = R.raw.tune9;
                                break;
                            // An unmatched title plays nothing and leaves the activity's selection
                            // as it was, though this row stays checked and recorded.
                            default:
                                break;
                        }
                    }
                }
            });
            // These lookups run after the click listener is set, but the listener reads
            // radioButton only on a click, by which time it is assigned.
            titleView = itemView.findViewById(R.id.tvSoundId);
            radioButton = itemView.findViewById(R.id.rbSoundId);
        }
    }

    /**
     * Declares no methods; the holder only casts it to SoundsSelectListener to reach the activity.
     */
    public interface SoundSelectionListener {

    }
}
