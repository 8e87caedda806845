/*
 * Shows the current user's orders in the title-list screen: the order list is fetched once in
 * onCreate, parsed from a JSON array into MyOrder objects and turned into three-column rows for
 * the inherited adapter.
 */
package com.wf.cydx.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.base.TitleListActivity;
import com.wf.cydx.bean.MyOrder;
import com.wf.cydx.data.GetData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：课程、价格、时间、状态
 */
public class MyOrderActivity extends TitleListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的订单");
        GetData.getInstance().getOrderList(new Callback() {
            @Override
            protected void onData(String data) {
                List<MyOrder> orders = new Gson().fromJson(data, new TypeToken<List<MyOrder>>() {}.getType());
                List<String[]> rows = new ArrayList<>();
                for (MyOrder order : orders) {
                    // The third column joins price and status. Only ORDER_STATUS "1" reads as
                    // paid; any other value, including null, reads as unpaid. For example, price
                    // 99 with status "0" gives "¥99 待支付".
                    rows.add(new String[]{order.getNAME(), order.getCREATE_TIME(),
                            "¥" + order.getPRICE() + ("1".equals(order.getORDER_STATUS()) ? " 已支付" : " 待支付")});
                }
                adapter.setRows(rows);
            }
        });
    }
}
