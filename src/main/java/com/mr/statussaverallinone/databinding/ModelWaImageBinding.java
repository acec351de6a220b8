/*
 * Gives typed access to the three views of one status grid cell. inflate builds the cell layout
 * and passes its root to bind. bind finds each view by ID and throws if one is missing, so a built
 * instance never holds a null view.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mr.statussaverallinone.R;

/**
 * View binding of model_wa_image (one cell of the status grid).
 */
public final class ModelWaImageBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView type;

    private ModelWaImageBinding(@NonNull FrameLayout rootView, @NonNull TextView duration,
            @NonNull ImageView thumbnail, @NonNull ImageView type) {
        this.rootView = rootView;
        this.duration = duration;
        this.thumbnail = thumbnail;
        this.type = type;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModelWaImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModelWaImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by addView when
        // attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.model_wa_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModelWaImageBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the failure message names the first missing view,
        // checked in the order duration, thumbnail, type.
        int id;
        missingId: {
            id = R.id.duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.type;
            ImageView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }
            // The root must be a FrameLayout, otherwise the cast throws ClassCastException after
            // all three lookups passed.
            return new ModelWaImageBinding((FrameLayout) rootView, duration, thumbnail, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
