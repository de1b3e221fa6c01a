/*
 * Wraps a search box found in the given activity's layout: an edit field, a search button and a
 * clear icon, all looked up by id in the constructor. Every text edit runs through
 * afterTextChanged, which switches the clear icon and the button and passes the whole text to an
 * optional Filter. Pressing the button hands the current text to the OnSearchListener. Setters
 * return this so callers can chain them after construction.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanrelor.resource.R;
import com.yaming.utils.ViewUtils;

public class CustomSearchView implements TextWatcher {

    EditText editText;
    ImageView quitView;
    Button searchButton;
    public CustomSearchView.OnSearchListener listener;
    int mode;
    private Filter filter;
    private boolean notifyListener = false;

    public CustomSearchView(Activity activity) {
        editText = ButterKnife.findById(activity, R.id.search_edit);
        searchButton = ButterKnife.findById(activity, R.id.search_button);
        quitView = ButterKnife.findById(activity, R.id.search_quit);
        // Registering this as the watcher means every later text change passes through
        // afterTextChanged, including the clear icon and setText below.
        editText.addTextChangedListener(this);

        // Starts disabled because the field starts empty; afterTextChanged enables it once text
        // appears.
        searchButton.setEnabled(false);

        quitView.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text fires afterTextChanged with empty text, so the button is
                // disabled again and any set filter is run on empty text.
                editText.setText(null);
            }
        });

        searchButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Does nothing if no listener has been set yet.
                    listener.onSearch(editText.getText().toString());
                }
            }
        });

    }

    public final CustomSearchView setFilter(Filter filter) {
        this.filter = filter;
        // Installing a filter always passes true to ViewUtils.setGone for the search button.
        setButtonEnabled(true);
        return this;
    }


    public final CustomSearchView setHint(int hint) {
        editText.setHint(hint);
        return this;
    }

    public final CustomSearchView setOnSearchListener(CustomSearchView.OnSearchListener listener) {
        this.listener = listener;
        return this;
    }

    public final CustomSearchView setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public final CustomSearchView setButtonEnabled(boolean b) {
        ViewUtils.setGone(searchButton, b);
        return this;
    }

    public final CustomSearchView setText(String text){
        editText.setText(text);
        // Moves the cursor to the end of the new text, e.g. "abc" puts it at 3; null text puts it
        // at 0.
        editText.setSelection(text==null?0:text.length());
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // show the clear icon and enable searching only while there is text
        if(TextUtils.isEmpty(s==null?null:s.toString())){
            ViewUtils.setGone(quitView, true);
            searchButton.setEnabled(false);
        }else{
            ViewUtils.setGone(quitView, false);
            searchButton.setEnabled(true);
        }

        // Filters on every edit, not only on a button press, so a list bound to the filter updates
        // while the user types.
        if (filter != null) filter.filter(s.toString());

        if (notifyListener && listener != null)
            listener.onSearch(s.toString());

    }

    public static interface OnSearchListener {
        void onSearch(String text);
    }

}
