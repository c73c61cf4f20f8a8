/*
 * Base for fragments that build their root view in code. onCreateView passes the inflater's
 * context to createView, and onViewCreated hands that same view to setupView as a T. The cast is
 * unchecked and is only tested when a subclass's setupView is entered, so createView must return a
 * T.
 */
package com.norbelia.screen.usage.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A Fragment whose view type is known.
 *
 * @param <T> type of the fragment's root view
 */
public abstract class TypedFragment<T extends View> extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        setupView((T) view);
    }

    public abstract View createView(Context context);

    public abstract void setupView(T view);

}
