/*
 * Gives typed access to the views of the status tab layout. Callers get an instance from inflate,
 * or from bind on a view they already hold; both paths end in bind. bind finds each view under the
 * root by ID and fails at once if any is absent. Because bind is the only caller of the private
 * constructor, every public field of a built instance is non-null. The root itself is reached only
 * through getRoot.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mr.statussaverallinone.R;

/**
 * View binding of fragment_whatsapp_video (the layout of the three status tabs).
 */
public final class FragmentWhatsappVideoBinding {
    /**
     * Kept private; getRoot is the only way out, typed as the FrameLayout that bind casts the root
     * to.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Button permissionButton;

    @NonNull
    public final LinearLayout permissionContainer;

    @NonNull
    public final TextView permissionMessage;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView stepsText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView useFolderText;

    private FragmentWhatsappVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyContainer,
            @NonNull TextView emptyText, @NonNull Button permissionButton,
            @NonNull LinearLayout permissionContainer, @NonNull TextView permissionMessage,
            @NonNull ProgressBar progressCircular, @NonNull RecyclerView recyclerView,
            @NonNull TextView stepsText, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView useFolderText) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.permissionButton = permissionButton;
        this.permissionContainer = permissionContainer;
        this.permissionMessage = permissionMessage;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
        this.stepsText = stepsText;
        this.swipeRefresh = swipeRefresh;
        this.useFolderText = useFolderText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * and the root is left detached.
     */
    @NonNull
    public static FragmentWhatsappVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatsappVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become matching layout
        // params; attaching is done separately below. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_whatsapp_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhatsappVideoBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a check breaks out of the missingId
        // block the message below names the first view that was not found; lookups run in field
        // order and stop there.
        int id;
        missingId: {
            id = R.id.emptyContainer;
            LinearLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.permissionButton;
            Button permissionButton = rootView.findViewById(id);
            if (permissionButton == null) {
                break missingId;
            }
            id = R.id.permissionContainer;
            LinearLayout permissionContainer = rootView.findViewById(id);
            if (permissionContainer == null) {
                break missingId;
            }
            id = R.id.permissionMessage;
            TextView permissionMessage = rootView.findViewById(id);
            if (permissionMessage == null) {
                break missingId;
            }
            id = R.id.progressCircular;
            ProgressBar progressCircular = rootView.findViewById(id);
            if (progressCircular == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.stepsText;
            TextView stepsText = rootView.findViewById(id);
            if (stepsText == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.useFolderText;
            TextView useFolderText = rootView.findViewById(id);
            if (useFolderText == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded; the cast still throws
            // ClassCastException if the root is not a FrameLayout.
            return new FragmentWhatsappVideoBinding((FrameLayout) rootView, emptyContainer, emptyText,
                    permissionButton, permissionContainer, permissionMessage, progressCircular,
                    recyclerView, stepsText, swipeRefresh, useFolderText);
        }
        // getResourceName gives the full package:type/entry name, so a missing swipeRefresh yields
        // a message ending in id/swipeRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
