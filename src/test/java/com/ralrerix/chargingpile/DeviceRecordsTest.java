package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.find;
import static com.ralrerix.chargingpile.TestSupport.run;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.greenDao.DbManager;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.standin.Backend;
import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J16 charging records on the device screen: the pile pushes its stored orders after a subscribe,
 * the screen stores them (greenDAO), pages them 11 at a time and sums them per week, month and
 * total; over the socket and over BLE.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordsTest {
    private static final String MOBILE = "13800000016";
    private static final String NUMBER = "1601";

    private Pile pile;
    private Backend.Device device;
    private ActivityController<DeviceDetailActivity> screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshState();
        StandIns.start();
        StandIns.backend.reset();
        TestSupport.signIn(MOBILE);
        device = StandIns.backend.addDevice(MOBILE, NUMBER, "车库", 1);
        StandIns.backend.setOnline(NUMBER, true);
        pile = new Pile(NUMBER);
        pile.onAir();
        StandIns.relay.add(pile);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DbManager.getDaoSession().getDeviceOrderDao().deleteAll();
    }

    @After
    public void tearDown() {
        TestSupport.closeDevice(screen, pile);
    }

    /**
     * Over the socket: 13 stored orders come in two pages (11 + 2), are saved, and are summed into
     * the week, month and total captions; the list has one row per day.
     */
    @Test
    public void recordsOverSocketArePagedSavedAndSummed() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Calendar monday = (Calendar) c.clone();
        monday.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        c.set(Calendar.DAY_OF_MONTH, 1);
        long weekStart = monday.getTimeInMillis() / 1000, monthStart = c.getTimeInMillis() / 1000;
        // an order just before the later of the week's and the month's start falls in only one of them
        long edge = Math.max(weekStart, monthStart) - 60;
        addOrder(1, now, 10000);
        addOrder(2, edge, 40000);
        addOrder(3, now - 40 * 86400L, 20000);
        for (int i = 0; i < 10; i++) addOrder(4 + i, now - (100 + i) * 86400L, 1000);

        DeviceDetailActivity act = open(false);
        act.findViewById(R.id.rb_record).performClick();
        View record = act.findViewById(R.id.layout_record);
        waitFor(() -> !"0".equals(value(record, "累计充电(度)")));

        assertEquals(13, DbManager.getDaoSession().getDeviceOrderDao().count());
        assertEquals("8.0", value(record, "累计充电(度)"));
        assertEquals(edge >= weekStart ? "5.0" : "1.0", value(record, "本周充电(度)"));
        assertEquals(edge >= monthStart ? "5.0" : "1.0", value(record, "本月充电(度)"));
        // the list's diff runs off the main thread and lands a little after the sums
        RecyclerView.Adapter<?> rows = ((RecyclerView) record.findViewById(R.id.recycler_view)).getAdapter();
        waitFor(() -> rows.getItemCount() == 13);
        assertEquals(13, rows.getItemCount());
    }

    /**
     * Over BLE: a pile with no orders yet gives empty records; after a charge, loading more fetches
     * the year's orders (none stored: gaps §4.10), later only those newer than the newest stored
     * one, and within 5 min of it there is nothing more to ask for.
     */
    @Test
    public void recordsOverBleLoadMore() throws Exception {
        DeviceDetailActivity act = open(true);
        act.findViewById(R.id.rb_record).performClick();
        View record = act.findViewById(R.id.layout_record);
        SmartRefreshLayout refresh = record.findViewById(R.id.smart_refresh_layout);
        waitFor(() -> "0.0".equals(value(record, "累计充电(度)")));

        long now = System.currentTimeMillis() / 1000;
        addOrder(1, now - 3600, 12345);
        assertTrue(loadMore(refresh));
        waitFor(() -> "1.3".equals(value(record, "累计充电(度)")));
        addOrder(2, now - 60, 10000);
        assertTrue(loadMore(refresh));
        waitFor(() -> "2.3".equals(value(record, "累计充电(度)")));
        assertEquals(2, DbManager.getDaoSession().getDeviceOrderDao().count());

        assertTrue(loadMore(refresh));
        assertFalse(loadMore(refresh));
    }

    /** Pulls up for more once the list is at rest; false when the list has no more to load. */
    private static boolean loadMore(SmartRefreshLayout refresh) throws InterruptedException {
        waitFor(() -> refresh.getState() == RefreshState.None);
        return refresh.autoLoadMore();
    }

    private void addOrder(long id, long created, int elec) {
        pile.addOrder(Ocp.OrderSummary.newBuilder().setOrderId(id).setCreateTime(created).setOrderState(1)
                .setStopReason(1).setChargeStartTime((int) created).setChargeEndTime((int) created + 1800)
                .setTotalElec(elec).build());
    }

    /** The number shown above a caption in the records panel. */
    private static String value(View panel, String caption) {
        TextView label = find(panel, caption);
        return ((TextView) ((ViewGroup) label.getParent()).getChildAt(0)).getText().toString();
    }

    /** Opens the device screen over BLE or the socket (see TestSupport.openDevice). */
    private DeviceDetailActivity open(boolean ble) {
        screen = TestSupport.openDevice(device, pile, ble);
        return screen.get();
    }
}
