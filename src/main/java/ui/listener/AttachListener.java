package ui.listener;

import androidx.annotation.NonNull;

import refresh.OnRefreshListener;

public interface AttachListener {
    void onAttach(@NonNull OnRefreshListener lifecycleHelper);
}
