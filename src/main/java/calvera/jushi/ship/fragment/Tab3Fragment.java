/*
 * Dictionary tab for looking up idioms. Pressing Enter stores the input in searchText, queues
 * action 3 in pendingAction and calls showAd. onLazyLoad later runs whatever action is queued and
 * then resets it. performSearch fills the shared RecyclerView rv with matching IdiomModel rows and
 * records the text in the LitePal search history, while tapping a result hides rv and fills the
 * ScrollView search with that idiom's details. The history button reuses rv with HistoryAdapter,
 * and each of these paths sets one of rv and search GONE and the other VISIBLE. Views come from
 * findCachedViewById, whose cache onDestroyView empties.
 */
package calvera.jushi.ship.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.ad.AdFragment;
import calvera.jushi.ship.adapter.HistoryAdapter;
import calvera.jushi.ship.adapter.IdiomAdapter;
import calvera.jushi.ship.data.CollectRepository;
import calvera.jushi.ship.entity.IdiomDetailsModel;
import calvera.jushi.ship.entity.IdiomModel;
import calvera.jushi.ship.entity.searchModel;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 词典
 */
public final class Tab3Fragment extends AdFragment {
   /**
    * Result adapter created in initView. performSearch puts it back on rv because the history
    * button swaps rv's adapter to historyAdapter.
    */
   private  IdiomAdapter adapter;
    /**
     * Text of the current search, set from the input on Enter or from a tapped history row, and
     * read by performSearch and by action 3 in onLazyLoad.
     */
    private String searchText;
   /**
    * Idiom tapped in the result list; action 2 in onLazyLoad reads it, and onLazyLoad sets it back
    * to null after running any queued action.
    */
   private IdiomModel idiomModel;
    private HistoryAdapter historyAdapter;
    /**
     * Views keyed by resource id, created on first use by findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;
    // Action run once the ad has closed: 1 search, 2 show the selected idiom, 3 search the typed text; -1 none
    private int pendingAction = -1;
    /**
     * Actions 1 and 2 in onLazyLoad do nothing unless this is non-empty.
     */
    private String pendingQuery;

    /**
     * Does nothing while searchText is null or empty. Otherwise it shows rv in place of the detail
     * view, restores the idiom adapter on rv (the history list may have replaced it) and shows
     * R.layout.empty when no idiom matches.
     */
    private final void performSearch() {
        if (!TextUtils.isEmpty(this.searchText)) {
            ScrollView searchView = (ScrollView) findCachedViewById(R.id.search);
            searchView.setVisibility(View.GONE);
            RecyclerView rv = (RecyclerView) findCachedViewById(R.id.rv);
            rv.setVisibility(View.VISIBLE);

            List<IdiomModel> list = CollectRepository.searchIdioms(this.searchText);
            rv.setAdapter(this.adapter);
            this.adapter.setList(list);
            this.adapter.setEmptyView(R.layout.empty);

            // Deleting rows with the same text before saving leaves one history row for that text,
            // so searching the same word twice does not list it twice.
            LitePal.deleteAll(searchModel.class, "searchstr = ?", this.searchText);
            searchModel model = new searchModel();
            model.searchstr = this.searchText;
            model.save();
            hideSoftInput();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle("词典");
        EditText etContent = (EditText) findCachedViewById(R.id.et_content);
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Only the ACTION_DOWN of Enter counts, so a key press, which also delivers
                // ACTION_UP, queues a single search.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        EditText input = (EditText) Tab3Fragment.this.findCachedViewById(R.id.et_content);
                        Tab3Fragment.this.searchText = input.getText().toString();
                        // Empty input shows a toast asking for a word and queues nothing.
                        if (TextUtils.isEmpty(Tab3Fragment.this.searchText)) {
                            Toast.makeText(Tab3Fragment.this.requireActivity(), "请输入词语", Toast.LENGTH_SHORT).show();

                        } else {
                            // The search itself waits for onLazyLoad, which runs action 3 while
                            // pendingAction holds it.
                            pendingAction = 3;
                            showAd();
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
        historyAdapter = new HistoryAdapter();
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                EditText input = (EditText) Tab3Fragment.this.findCachedViewById(R.id.et_content);
                // Tapping a history row copies its text into the input and searches at once,
                // without queuing an action or calling showAd.
                input.setText(historyAdapter.getItem(i).searchstr);
                searchText = input.getText().toString();
                performSearch();
            }
        });
        // historyAdapter was assigned just above, so setup continues inside these checks. The
        // throws at the end of the method are reached only when the adapter is null.
        HistoryAdapter childIdsAdapter = this.historyAdapter;
        if (childIdsAdapter != null) {
            // Registers the delete button R.id.qibdel so taps on it reach the child-click listener
            // below.
            childIdsAdapter.addChildClickViewIds(R.id.qibdel);
            HistoryAdapter childClickAdapter = this.historyAdapter;
            if (childClickAdapter != null) {
                childClickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                        // Deletes every stored history row whose text matches this row, and the row on screen.
                        LitePal.deleteAll(searchModel.class, "searchstr = ?", historyAdapter.getItem(i).searchstr);
                        historyAdapter.removeAt(i);
                    }
                });
                // Starts with an empty list; performSearch replaces its contents.
                this.adapter = new IdiomAdapter(new ArrayList<>());
                this.adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                        IdiomAdapter idiomAdapter = Tab3Fragment.this.adapter;
                        idiomModel = idiomAdapter != null ? idiomAdapter.getItem(i) : null;
                        if (idiomModel != null) {
                            RecyclerView rv = (RecyclerView) Tab3Fragment.this.findCachedViewById(R.id.rv);
                            rv.setVisibility(View.GONE);
                            ScrollView search = (ScrollView) Tab3Fragment.this.findCachedViewById(R.id.search);
                            search.setVisibility(View.VISIBLE);
                            // Details are fetched by the idiom's id. An empty meaning or
                            // provenance is shown as "无", so both fields always get text.
                            IdiomDetailsModel model = CollectRepository.getDetails(idiomModel.getIdiomId());
                            TextView tv1 = (TextView) Tab3Fragment.this.findCachedViewById(R.id.tv1);
                            tv1.setText(idiomModel.getTitle());
                            TextView tv3 = (TextView) Tab3Fragment.this.findCachedViewById(R.id.tv3);
                            tv3.setText(idiomModel.getPinyin());
                            TextView tv5 = (TextView) Tab3Fragment.this.findCachedViewById(R.id.tv5);
                            tv5.setText(TextUtils.isEmpty(model.getMeaning()) ? "无" : model.getMeaning());
                            TextView tv7 = (TextView) Tab3Fragment.this.findCachedViewById(R.id.tv7);
                            tv7.setText(TextUtils.isEmpty(model.getProvenance()) ? "无" : model.getProvenance());
                        }
                    }
                });
                RecyclerView rv = (RecyclerView) findCachedViewById(R.id.rv);
                // Two-column grid shared by search results and history, since both lists use this
                // same rv.
                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rv.setAdapter(this.adapter);
                findCachedViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Loads every stored search row and shows them in rv in place of the
                        // detail view.
                        List<searchModel> history = LitePal.findAll(searchModel.class);
                        ScrollView search = (ScrollView) Tab3Fragment.this.findCachedViewById(R.id.search);
                        search.setVisibility(View.GONE);
                        RecyclerView rv = (RecyclerView) Tab3Fragment.this.findCachedViewById(R.id.rv);
                        rv.setVisibility(View.VISIBLE);
                        rv.setAdapter(Tab3Fragment.this.historyAdapter);
                        Tab3Fragment.this.historyAdapter.setList(history);
                        // Inflated with no parent and its text replaced, so the history list gets
                        // its own empty message instead of the one performSearch sets on the
                        // result adapter.
                        View emptyView = LayoutInflater.from(Tab3Fragment.this.mActivity).inflate(R.layout.empty, null);
                        ((TextView) emptyView.findViewById(R.id.tv)).setText("没有任何历史记录");
                        Tab3Fragment.this.historyAdapter.setEmptyView(emptyView);

                    }
                });

                return;
            }
            // Kotlin runtime helper that throws UninitializedPropertyAccessException naming the
            // property.
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops views of a destroyed hierarchy from being returned once the
        // view is recreated.
        clearFindViewByIdCache();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // With nothing queued there is nothing to run after the base class's lazy load.
        if (pendingAction == -1) {
            return;
        }
        // Posting through the top bar defers the queued action to the main thread's message queue,
        // after the current callback returns.
        findCachedViewById(R.id.topbar).post(new Runnable() {
            @Override
            public final void run() {
                // Value 1 searches if pendingQuery is set. Value 3 hides the keyboard and searches
                // if searchText is set. Value 2 shows idiomModel's details if pendingQuery is set,
                // so idiomModel must be non-null then. Any other value does nothing.
                int i = pendingAction;
                if (i == 1) {
                    if (!TextUtils.isEmpty(pendingQuery)) {
                        performSearch();
                    }
                } else if (i != 2) {
                    if (i == 3 && !TextUtils.isEmpty(searchText)) {
                        QMUIKeyboardHelper.hideKeyboard(findCachedViewById(R.id.et_content));
                        performSearch();
                    }
                } else if (!TextUtils.isEmpty(pendingQuery)) {
                    RecyclerView rv = (RecyclerView) findCachedViewById(R.id.rv);
                    rv.setVisibility(View.GONE);
                    ScrollView search = (ScrollView) findCachedViewById(R.id.search);
                    search.setVisibility(View.VISIBLE);
                    // Details are fetched by idiomModel's id, with "无" substituted for an empty
                    // meaning or provenance.
                    IdiomDetailsModel details = CollectRepository.getDetails(idiomModel.getIdiomId());
                    TextView tv1 = (TextView) findCachedViewById(R.id.tv1);
                    tv1.setText(idiomModel.getTitle());
                    TextView tv3 = (TextView) findCachedViewById(R.id.tv3);
                    tv3.setText(idiomModel.getPinyin());
                    TextView tv4 = (TextView) findCachedViewById(R.id.tv4);
                    tv4.setText(TextUtils.isEmpty(details.getMeaning()) ? "无" : details.getMeaning());
                    TextView tv5 = (TextView) findCachedViewById(R.id.tv5);
                    tv5.setText(TextUtils.isEmpty(details.getProvenance()) ? "无" : details.getProvenance());
                }
                // Reset after every run, even when the action's condition failed, so a later
                // onLazyLoad with nothing newly queued returns early.
                pendingAction = -1;
                idiomModel = null;
            }
        });
    }

    /**
     * Empties the map but keeps it, so lookups after the view is recreated go back to
     * findViewById.
     */
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. A failed lookup stores null, which the next
     * call treats as a miss and looks up again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * This and the static methods below give other code read and write access to the private
     * fields and to showAd and performSearch. The two adapter getters throw
     * UninitializedPropertyAccessException when their adapter is null.
     */
    public static final IdiomAdapter getResultAdapter(Tab3Fragment fragment) {
        IdiomAdapter adapter = fragment.adapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public static final IdiomModel getSelectedIdiom(Tab3Fragment fragment) {
        return fragment.idiomModel;
    }

    public static final String getPendingQuery(Tab3Fragment fragment) {
        return fragment.pendingQuery;
    }

    public static final int getPendingAction(Tab3Fragment fragment) {
        return fragment.pendingAction;
    }

    public static final FragmentActivity getHostActivity(Tab3Fragment fragment) {
        return fragment.mActivity;
    }

    public static final HistoryAdapter getHistoryAdapter(Tab3Fragment fragment) {
        HistoryAdapter historyAdapter = fragment.historyAdapter;
        if (historyAdapter != null) {
            return historyAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
            throw null;
        }
    }

    public static final String getSearchText(Tab3Fragment fragment) {
        return fragment.searchText;
    }

    public static final void setSelectedIdiom(Tab3Fragment fragment, IdiomModel idiomModel) {
        fragment.idiomModel = idiomModel;
    }

    public static final void setPendingAction(Tab3Fragment fragment, int i) {
        fragment.pendingAction = i;
    }

    public static final void setSearchText(Tab3Fragment fragment, String str) {
        fragment.searchText = str;
    }

    public static final void triggerSearch(Tab3Fragment fragment) {
        fragment.performSearch();
    }

    /**
     * Calls showAd without touching pendingAction, so onLazyLoad acts only if an action was queued
     * first, for example through setPendingAction.
     */
    public static final void startLookup(Tab3Fragment fragment) {
        fragment.showAd();
    }
}
