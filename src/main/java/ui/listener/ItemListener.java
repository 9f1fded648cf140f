package ui.listener;

import androidx.annotation.NonNull;

import refresh.OnRefreshListener;

public interface ItemListener {
    void onItemAction(@NonNull OnRefreshListener lifecycleHelper);
}
