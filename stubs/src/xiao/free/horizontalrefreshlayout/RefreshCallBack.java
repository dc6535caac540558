// Stand-in for HorizontalRefreshLayout's RefreshCallBack (xiao.free.horizontalrefreshlayout), not
// served: told which end of a sideways refresh layout started refreshing.
package xiao.free.horizontalrefreshlayout;

public interface RefreshCallBack {

    void onLeftRefreshing();

    void onRightRefreshing();
}
