/*
 * Toggles the tapped row's checkbox and mirrors the new state in two places: checkedStates by row
 * index, and selectedFileNames by the name at the same index in cachedFileNames.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;
import android.widget.AdapterView;

final class ClearcacheItemClickListener implements AdapterView.OnItemClickListener {
    final ClearcacheActivity activity;

    ClearcacheItemClickListener(ClearcacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> container, View view, int position, long id) {
        ClearcacheViewHolder holder = (ClearcacheViewHolder) view.getTag();
        holder.checkBox.toggle();
        // The stored state is what the adapter restores when this row's view is recycled.
        activity.getCheckedStates().put(position, holder.checkBox.isChecked());
        if (holder.checkBox.isChecked()) {
            activity.selectedFileNames.add(activity.cachedFileNames.get(position));
        } else {
            activity.selectedFileNames.remove(activity.cachedFileNames.get(position)
            );
        }
    }
}
