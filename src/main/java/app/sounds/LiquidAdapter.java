/*
 * Shows a list of AnimationItem entries as RecyclerView rows, each with a Lottie animation and a
 * check mark. onCreateViewHolder inflates item_list into an AnimViewHolder4. onBindViewHolder sets
 * and plays the row's animation and shows the check only when the item's id matches the stored
 * "selected" value, with R.raw.parrots as the default. It then attaches a
 * LiquidPreviewOpenListener for the bound position.
 */
package app.sounds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import java.util.ArrayList;

import model.AnimationItem;
import prefs.PreferenceUtils;

public final class LiquidAdapter extends RecyclerView.Adapter {
    public ArrayList<AnimationItem> anims;
    public Activity activity;

    /**
     * Keeps the given list and activity by reference; the activity is later used to read the
     * stored selection on every bind.
     */
    public LiquidAdapter(ArrayList<AnimationItem> animList, Activity anActivity) {
        this.anims = animList;
        this.activity = anActivity;
    }

    @Override
    public int getItemCount() {
        return this.anims.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        // viewType is not used, so every row shares the item_list layout and the AnimViewHolder4
        // type.
        return new AnimViewHolder4(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int aPosition) {
        // The cast holds because this adapter creates no other holder type.
        AnimViewHolder4 holder = (AnimViewHolder4) holder0;
        holder.animationView.setAnimation(this.anims.get(aPosition).animation);
        holder.animationView.playAnimation();
        // Mark the animation that is currently selected
        if (PreferenceUtils.getInt(this.activity, "selected", R.raw.parrots) == this.anims.get(aPosition).animation) {
            // Both branches are needed because reused
            // holders would otherwise keep an old check mark.
            holder.doneImage.setVisibility(View.VISIBLE);
        } else {
            holder.doneImage.setVisibility(View.GONE);
        }
        // aPosition is fixed when the row is bound, so the listener stays correct only while the
        // list is not changed without a rebind.
        holder.itemView.setOnClickListener(new LiquidPreviewOpenListener( this, aPosition));
    }

    public final class AnimViewHolder4 extends RecyclerView.ViewHolder {
        public LottieAnimationView animationView;
        public ImageView doneImage;

        public AnimViewHolder4(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.imgPremium);
            ImageView premiumView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.imgDone);
            this.doneImage = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.animationView);
            this.animationView = (LottieAnimationView) findViewById3;
        }
    }
}
