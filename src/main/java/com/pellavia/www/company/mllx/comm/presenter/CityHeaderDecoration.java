/*
 * Adds sticky grid headers to the city list, labelling each row position with the initial letter
 * the presenter's adapter holds for that row.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import qdx.stickyheaderdecoration.GridDecoration;

final class CityHeaderDecoration extends GridDecoration {

    final LocationPresenter presenter;

    CityHeaderDecoration(LocationPresenter presenter,int count,int spanCount) {
        super(count, spanCount);
        this.presenter = presenter;
    }

    @Override
    public String getHeaderName(int pos) {
        // The position indexes straight into the adapter's full data, so count must match the
        // adapter's row count or this lookup runs past the list.
        return presenter.adapter.getAllData().get(pos).initial;
    }
}
