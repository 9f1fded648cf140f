package ui.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.reader2.ChangePayload;
import refresh.OnRefreshListener;

public interface DrawListener {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onBindData(@NonNull OnRefreshListener lifecycleHelper, @NonNull ChangePayload binderGroup, @NonNull ChangePayload indexMap);
}
