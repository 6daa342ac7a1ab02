package configurator;

import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.yarolegovich.mp.MaterialSeekBarPreference;
import com.yarolegovich.mp.StorageModule;

/**
 * Description: connects the crop view with the preferences below it: the scale seek bar and the ratio list
 */
public class CropViewConfigurator implements StorageModule, ConfigChangeListener {

    //region properties
    public CropIwaView cropView;
    public CropIwaSaveConfig.Builder saveConfigBuilder;
    public MaterialSeekBarPreference scaleSeekBar;
    public RecyclerView ratioList;
    // seek bar steps per 1.0 of scale, from scale 1 at 0
    public static final int STEPS_PER_SCALE = 50;
    //endregion

    //region methods
    @Override
    public void saveInt(int value) {
        cropView.imageConfig.setScale(1 + (float) value / STEPS_PER_SCALE);
    }

    @Override
    public int getInt() {
        return Math.round((cropView.imageConfig.scale - 1) * STEPS_PER_SCALE);
    }

    /**
     * Called when the image config changes: keeps the scale seek bar in step
     */
    @Override
    public void onConfigChanged() {
        scaleSeekBar.setValue(getInt());
    }

    /**
     * Sets the crop frame to the selected ratio and marks it in the list
     */
    public void applyRatio(AspectRatio ratio) {
        cropView.overlayConfig.aspectRatio = ratio;
        cropView.overlayConfig.apply();
        ((BaseAdapter) ratioList.getAdapter()).notifyDataSetChanged();
    }
    //endregion
}
