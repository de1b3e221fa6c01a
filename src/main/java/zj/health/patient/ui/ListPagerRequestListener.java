/*
 * PagedItemFragment calls requestPage with page numbers counting from 1.
 */
package zj.health.patient.ui;

/** What a list task is to PagedItemFragment: it asks the server for one page. */
public interface ListPagerRequestListener {
    void requestPage(int pageNo, int pageSize);
}
