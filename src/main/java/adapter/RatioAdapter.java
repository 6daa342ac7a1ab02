package adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.steelkiwi.cropiwa.AspectRatio;

import configurator.CropViewConfigurator;

import java.util.List;

/**
 * Description: the fixed aspect ratios as "w:h" labels, the selected one marked; a tap selects a ratio for the crop frame
 */
public class RatioAdapter extends RecyclerView.Adapter {

    //region properties
    public List<AspectRatio> ratios;
    public AspectRatio selectedRatio;
    public CropViewConfigurator configurator;
    //endregion

    //region methods
    @Override
    public int getCount() {
        return ratios.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AspectRatio ratio = ratios.get(position);
        boolean selected = ratio == selectedRatio;
        TextView label = new TextView(parent.getContext());
        label.setText(ratio.width + ":" + ratio.height);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 24, 0, 24);
        label.setBackgroundColor(selected ? Color.DKGRAY : Color.TRANSPARENT);
        label.setTextColor(selected ? Color.WHITE : Color.BLACK);
        label.setOnClickListener(v -> {
            selectedRatio = ratio;
            configurator.applyRatio(ratio);
        });
        return label;
    }
    //endregion
}
