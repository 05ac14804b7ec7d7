/*
 * A FrameLayout that shows one child built by a BaseTemplateAdapter. obtainView asks the adapter
 * for the position's view type and view, tags the view with that type, and replaces any existing
 * children with it. setAdapter with one argument builds a new Recycler sized by the adapter's type
 * count, while bind copies the adapter and recycler references from another TemplateView, so those
 * views share one Recycler. An adapter must be set before obtainView is called.
 */
package com.sytarel.timeprints.mview.templeteView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.utils.MyImageBoxView;

public class TemplateView extends FrameLayout {
    private Recycler recycler;
    private BaseTemplateAdapter baseAdapter;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseTemplateAdapter baseAdapter) {
        this.baseAdapter = baseAdapter;
        // With the base adapter's count of 0 the Recycler has no stacks, so every type index it is
        // later given is out of range.
        recycler = new Recycler(baseAdapter.getViewTypeCount());
    }

    private BaseTemplateAdapter getAdapter() {
        return baseAdapter;
    }

    private Recycler getRecycler() {
        return recycler;
    }

    public void setAdapter(BaseTemplateAdapter baseAdapter, Recycler recycler) {
        this.baseAdapter = baseAdapter;
        this.recycler = recycler;
    }

    public void bind(TemplateView templeteView) {
        // Copies the other view's references rather than the objects; if that view had no adapter
        // set, both fields here become null.
        setAdapter(templeteView.getAdapter(), templeteView.getRecycler());
    }

    public void obtainView(int position) {
        int viewType = baseAdapter.getItemViewType(position);
        // No convertView is passed, so the adapter must supply a view on each call; this view is
        // passed as the parent.
        View scrapView = baseAdapter.getView(position, viewType, null, this);
        if (scrapView != null) {
            // Stores the view type on the child under the template_tag_view key, so the type can
            // be read back from the view later.
            scrapView.setTag(R.id.template_tag_view,viewType);
            // Clearing first keeps exactly one child, which is added at index 0.
            removeAllViews();
            addView(scrapView, 0);
        } else {
            throw new RuntimeException("ContentView不能为空");
        }
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        if (view instanceof RelativeLayout) {
            RelativeLayout imageBoxView = (RelativeLayout) view;
            int childCount = imageBoxView.getChildCount();
            for (int i = 0; i < childCount; i++) {

                if (imageBoxView.getChildAt(i) instanceof MyImageBoxView) {
                    MyImageBoxView myImageBoxView = (MyImageBoxView) imageBoxView.getChildAt(i);
                    for (int j = 0; j < myImageBoxView.getChildCount(); j++) {
                        if (myImageBoxView.getChildAt(j) instanceof ImageView) {


                        }
                    }
                }
            }
        }
    }
}
