/*
 * A view that lists saved routes in a RecyclerView. showRoutes sets the title and installs a new
 * adapter with a vertical LinearLayoutManager. The view is the adapter's callback, so a route
 * tapped in the list passes its direction id through to this view's own callback. The toolbar's
 * navigation click is also forwarded to the callback.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import at.mobility.data.realm.model.Direction;
import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.ui.adapter.MyRoutesAdapter;

import butterknife.Bind;

import ch.swift.lilli.R;

import java.util.List;

public class MyRoutesView extends BaseView<MyRoutesView.Callback> implements MyRoutesAdapter.Callback {

    @Bind(R.id.myRoutes_toolbar)
    Toolbar toolbar;
    @Bind(R.id.myRoutes_recycleView)
    RecyclerView recyclerView;

    public MyRoutesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_my_routes, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The toolbar's navigation icon sends its click to callback.onNavigationClick.
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onNavigationClick();
            }
        });
    }

    /**
     * Each call creates a new MyRoutesAdapter and layout manager, replacing whatever list was
     * shown before. setHasFixedSize(false) lets content changes alter the RecyclerView's size.
     */
    public void showRoutes(List<Direction> routes){
        toolbar.setTitle(R.string.menu_my_routes);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(new MyRoutesAdapter(this, routes));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onRouteSelected(String directionId) {
        callback.onRouteSelected(directionId);
    }

    public interface Callback extends BaseViewCallback{
        void onRouteSelected(String directionId);
    }
}
