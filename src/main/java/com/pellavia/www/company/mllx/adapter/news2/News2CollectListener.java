/*
 * Callbacks a row uses to report content and delete taps by adapter position.
 */
package com.pellavia.www.company.mllx.adapter.news2;

public interface News2CollectListener{
	abstract void onDelete(int position);
	abstract void onItemClick(int position);
}
