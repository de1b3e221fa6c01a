/*
 * onActivityCreated builds the list, the adapter and the pager request in that order, hides the
 * list behind its progress view and asks for page 1. Each answer comes back through onItemsLoaded,
 * which appends it and shows the list. The loading and lastPageFull flags gate the scroll
 * listener, so only one page is requested at a time and none after a short page.
 */
package zj.health.patient.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.AbsListView;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A list that loads its items a page at a time from its pager request: the first page when it is
 * shown, the next one when the list is scrolled to its end and the last page was full.
 */
public abstract class PagedItemFragment extends ListFragment {
    public static final int PAGE_SIZE = 10;
    private List items;
    private FactoryAdapter adapter;
    private ListPagerRequestListener pagerRequest;
    /**
     * Starts at 0 and is incremented before each request, so the first page requested is 1.
     */
    private int pageNo;
    private boolean loading;
    private boolean lastPageFull;

    protected abstract List createItems();

    protected abstract ListPagerRequestListener createPagerRequest();

    protected abstract FactoryAdapter createAdapter(List list);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        items = createItems();
        adapter = createAdapter(items);
        setListAdapter(adapter);
        setListShown(false);
        // The pager request must exist before the first requestNextPage below, which calls it.
        pagerRequest = createPagerRequest();
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // onScroll fires many times while rows move, and total > 0 ignores an empty list.
                // With 10 rows loaded, first 3 plus visible 7 reaches 10 and asks for page 2, but
                // only if page 1 was full and no page is loading.
                if (total > 0 && first + visible >= total && lastPageFull && !loading) {
                    requestNextPage();
                }
            }
        });
        requestNextPage();
    }

    private void requestNextPage() {
        loading = true;
        pagerRequest.requestPage(++pageNo, PAGE_SIZE);
    }

    /** Appends one page of items. */
    public void onItemsLoaded(List list) {
        loading = false;
        // A null page, or a short one such as 4 items, leaves lastPageFull false and stops further
        // paging; the list is shown either way.
        lastPageFull = list != null && list.size() >= PAGE_SIZE;
        if (list != null) items.addAll(list);
        adapter.notifyDataSetChanged();
        setListShown(true);
    }

    public void setEmptyText(int text) {
        setEmptyText(getString(text));
    }

    /** Rows can be opened while no page is loading. */
    protected boolean isClickEnabled() {
        return !loading;
    }
}
