/*
 * Shows the templates that fit the selected page in a two-row horizontal grid and marks the one
 * that page uses. Templates come from TemplateManager's full list, filtered by FilterTemplateUtil
 * on the page's type and pageType from BookManager. setRefreshStates sets the page and the init
 * flag that refreshRight then uses, and refreshRight runs on creation and each time the fragment
 * is shown again. Tapping a different template sends it to EditBookVerticalActivity for the centre
 * and left views, then moves the selection.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.EditBookVerticalActivity;
import com.sytarel.timeprints.editbook.adapter.TemplateVerticalAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.utils.FilterTemplateUtil;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.TemplateManager;

import java.util.ArrayList;
import java.util.List;

//竖排tab的Fragment
public class EditBookTab2Fragment extends Fragment {

    private TemplateVerticalAdapter adapter;
    /**
     * One list instance is cleared and refilled on each refresh, and it is the list handed to the
     * adapter at creation.
     */
    private List<BookTemplate> originalTemplateList = new ArrayList<>();
    private List<BookData> bookPageList;
    private ViewGroup viewGroup;
    private RecyclerView mRightListView;
    private int choosePagePosition;
    /**
     * True applies the selection after 500 ms even when the template was not found; false applies
     * it on the next post and skips -1.
     */
    boolean init = true;

    /**
     * Only takes effect at the next refreshRight, either from onCreateView or from the fragment
     * being shown.
     */
    public void setRefreshStates(boolean init, int page) {
        choosePagePosition = page;
        this.init = init;
    }

    public EditBookTab2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_edit_book_tab2, null, false);
        initView(viewGroup);
        return viewGroup;
    }

    private void initView(ViewGroup viewGroup) {
        mRightListView = (RecyclerView) viewGroup.findViewById(R.id.edit_lv);
        initRightLayout();
        refreshRight();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshRight();
        }
    }


    /**
     * Returns the field itself, not a copy.
     */
    public List<BookTemplate> setTemplateList(int position) {
        originalTemplateList.clear();
        originalTemplateList.addAll(getTemplateList(position));
        return originalTemplateList;
    }

    public List<BookTemplate> getTemplateList(int position) {
        bookPageList = BookManager.getInstance().getPageList();
        // position must be a valid index into the page list, which is re-read from BookManager on
        // each call.
        return FilterTemplateUtil.getTemplateList(TemplateManager.getInstance().getOrginalBookTemplateList(), bookPageList.get(position).getType(), bookPageList.get(position).getPageType());
    }

    private void initRightLayout() {

        List<BookTemplate> bookTemplateList = setTemplateList(choosePagePosition);
        adapter = new TemplateVerticalAdapter(getActivity(), bookTemplateList);
        // Two spans with horizontal orientation give two rows that scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRightListView.setLayoutManager(manager);
        mRightListView.setHasFixedSize(true);
        mRightListView.setAdapter(adapter);
        adapter.setOnClick(new TemplateVerticalAdapter.OnItemClick() {
            @Override
            public void onClickMark(int position) {
                // Tapping the template already selected sends nothing to the activity.
                if (adapter.getSelection() == position) {
                    return;
                }
                ((EditBookVerticalActivity) getActivity()).refreshCenter(originalTemplateList.get(position), true);
                ((EditBookVerticalActivity) getActivity()).refreshLeft(originalTemplateList.get(position));
                changeSelected(position);
            }


        });

    }

    public void refreshRight() {

        originalTemplateList.clear();
        List<BookTemplate> bookTemplateList = setTemplateList(choosePagePosition);
        // indexOf compares with equals and gives -1 when the page's current template is not among
        // the filtered ones.
        final int selection = bookTemplateList.indexOf(bookPageList.get(choosePagePosition).getTemplate());
        if (init) {
            mRightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeSelected(selection);
                    mRightListView.smoothScrollToPosition(selection);
                }
            }, 500);
        } else {
            mRightListView.post(new Runnable() {
                @Override
                public void run() {
                    if (selection == -1) {
                        return;
                    }
                    changeSelected(selection);
                    mRightListView.smoothScrollToPosition(selection);
                }
            });
        }


    }

    /**
     * Skips the adapter call when the position is already selected.
     */
    private void changeSelected(int position) {
        if (adapter.getSelection() == position) {
            return;
        }
        adapter.changeSelected(position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
