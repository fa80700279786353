// Stand-in for the MaterialSearchView library, written for this project; holds only what the app calls.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

/** Search field on an opaque bar, with its own close button, that starts hidden and opens from a menu item. */
public class MaterialSearchView extends FrameLayout {

    private final EditText campo;
    private boolean aberta;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        campo = new EditText(context);
        campo.setSingleLine(true);
        campo.setInputType(InputType.TYPE_CLASS_TEXT);
        campo.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        campo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        campo.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (queryListener != null) {
                    // Submits whatever is typed, empty text included, and ignores the listener's
                    // result; the library skips blank queries and, when no listener is set or it
                    // returns false, closes the search and clears the text.
                    queryListener.onQueryTextSubmit(campo.getText().toString());
                }
                return true;
            }
            return false;
        });
        campo.setTextColor(Color.BLACK);
        campo.setHintTextColor(Color.DKGRAY);
        Button fechar = new Button(context);
        fechar.setText("\u2715");
        fechar.setOnClickListener(v -> closeSearch());
        LayoutParams paramsFechar = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams paramsCampo = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        // The typed text stops where the close button starts.
        paramsCampo.setMarginEnd(fechar.getMinWidth());
        addView(campo, paramsCampo);
        addView(fechar, paramsFechar);
        // Opaque and clickable, so the toolbar below neither shows through nor takes the taps.
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setVisibility(GONE);
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void setHint(CharSequence hint) {
        campo.setHint(hint);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void showSearch() {
        if (aberta) {
            return;
        }
        aberta = true;
        setVisibility(VISIBLE);
        campo.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!aberta) {
            return;
        }
        aberta = false;
        campo.setText(null);
        campo.clearFocus();
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
