/*
 * Fetches the shared-account list from DataRepository each time the lifecycle owner starts and
 * publishes it through the list State. The JSON reply's "items" array is parsed with Gson into
 * ShareAccountItem objects. testList instead fills the State with one fixed sample entry.
 */
package com.ralrerix.chargingpile.ui.vm;

import androidx.lifecycle.LifecycleOwner;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.ShareAccountItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.xuexiang.xui.logs.UILog;

import java.util.ArrayList;
import java.util.List;

public class ShareAccountManageVM extends BaseViewModel {

    public final State<List<ShareAccountItem>> list = new State<>(new ArrayList<>());

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        UILog.w("获取账户列表>>>>>>> getAccountList ");
        // Running on every onStart reloads the list each time the page returns to the foreground.
        getAccountList();
    }

    private void getAccountList() {
        DataRepository.instance().getShareList(new BaseCallBack<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject jsonObject) {
                // This expects an "items" array in the reply. If the key is missing, get returns
                // null and getAsJsonArray throws.
                List<ShareAccountItem> shareListItemList = new Gson().fromJson(jsonObject.get("items").getAsJsonArray(),new TypeToken<List<ShareAccountItem>>(){}.getType());
                list.set(shareListItemList);
            }
        });
    }

    /**
     * This builds a one-item list by hand and replaces the State without any network call.
     */
    private void testList() {
        List<ShareAccountItem> shareListItemList = new ArrayList<ShareAccountItem>();
        ShareAccountItem shareListItem = new ShareAccountItem();
        shareListItem.setId(1);
        shareListItem.setNickName("测试用户");
        shareListItem.setDeviceNum(4);
        shareListItem.setPhone("10000000000");
        shareListItemList.add(shareListItem);
        list.set(shareListItemList);
    }

}
