/*
 * Unit checks of module_core helpers. EB.send must post an EventItem on the default EventBus;
 * CommonUtilsKt's price, countdown and time formats are pinned case by case;
 * ErrorHandlerKt.handleError must map each failure to its ErrorEnums kind inside a BaseException.
 * Recorder is the subscriber for both event types. Each test that registers one unregisters it in
 * a finally block, so no subscriber is left on the process-wide bus.
 */
package com.valdaren.module_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.valdaren.module_core.common.EB;
import com.valdaren.module_core.common.exception.BaseException;
import com.valdaren.module_core.common.exception.ErrorEnums;
import com.valdaren.module_core.common.exception.ErrorHandlerKt;
import com.valdaren.module_core.common.utils.CommonUtilsKt;
import com.valdaren.module_core.model.EventItem;
import com.valdaren.network.http.EventBusTokenLose;
import com.valdaren.network.http.token.TokenIllegalStateException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;

/** module_core's rules: EB events, the price and time formats, the error mapping. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Keeps the last EventItem and the last EventBusTokenLose it receives; each field stays null
     * until an event of that type arrives.
     */
    public static class Recorder {
        EventItem item;
        EventBusTokenLose tokenLose;

        @Subscribe
        public void onItem(EventItem item) {
            this.item = item;
        }

        @Subscribe
        public void onTokenLose(EventBusTokenLose event) {
            tokenLose = event;
        }
    }

    @Test
    public void ebSendPostsAnEventItemAddressedToTheReceiver() {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            Object payload = new Object();
            // The arguments are receiver, message type and payload, in that order, as the three
            // assertions read them back.
            EB.INSTANCE.send(0x1001, 0x2001, payload);
            assertEquals(0x1001, recorder.item.getReceiveObj());
            assertEquals(0x2001, recorder.item.getMsgType());
            // The event carries the very payload instance that was sent.
            assertSame(payload, recorder.item.getObj());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void pricesInHundredthsShowWholeUnitsOrTwoDecimals() {
        // Amounts are in hundredths: 1200 is a whole 12 and drops its decimals, while 1250 and
        // 1205 keep two digits, giving 12.50 and 12.05.
        assertEquals("12", CommonUtilsKt.formatPrice(1200.0));
        assertEquals("12.50", CommonUtilsKt.formatPrice(1250.0));
        assertEquals("12.05", CommonUtilsKt.formatPrice(1205.0));
        // The first argument chooses the unit: 1 puts the currency sign in front, and 2 puts the
        // unit word after the amount.
        assertEquals("￥12.50", CommonUtilsKt.formatSalePrice(1, 1250.0).toString());
        assertEquals("12.50营养贝", CommonUtilsKt.formatSalePrice(2, 1250.0).toString());
    }

    @Test
    public void aMissingPriceOrTimeShowsBlank() {
        // A null price or a null time string both give an empty string rather than an error.
        assertEquals("", CommonUtilsKt.formatPrice(null));
        assertEquals("", CommonUtilsKt.getDayTime((String) null));
    }

    @Test
    public void originalPriceShowsOnlyAboveTheSalePrice() {
        // Amounts are in hundredths, so 1500 shows as 15. Showing cases: first argument 0 with
        // unit 1, and first argument 1 with unit 2. Blank cases: first argument 0 with unit 2,
        // equal sale and original prices, and the pair 10 and 50.
        assertEquals("￥15", CommonUtilsKt.formatOriginalPrice(0, 1, 1000.0, 1500.0));
        assertEquals("15营养贝", CommonUtilsKt.formatOriginalPrice(1, 2, 1000.0, 1500.0));
        assertEquals("", CommonUtilsKt.formatOriginalPrice(0, 2, 1000.0, 1500.0));
        assertEquals("", CommonUtilsKt.formatOriginalPrice(0, 1, 1500.0, 1500.0));
        assertEquals("", CommonUtilsKt.formatOriginalPrice(0, 1, 10.0, 50.0));
    }

    @Test
    public void countDownIsHoursMinutesSeconds() {
        // 3,725,000 ms is 3725 s, that is 1 h 2 min 5 s; 360,000,000 ms is 100 h, so the hours
        // field grows past two digits, and a negative time gives the unknown label.
        assertEquals("01:02:05", CommonUtilsKt.getCountDownTime(3_725_000L));
        assertEquals("00:00:00", CommonUtilsKt.getCountDownTime(0L));
        assertEquals("00:10:00", CommonUtilsKt.getCountDownTime(600_000L));
        assertEquals("100:00:00", CommonUtilsKt.getCountDownTime(360_000_000L));
        assertEquals("未知", CommonUtilsKt.getCountDownTime(-1L));
    }

    @Test
    public void timesReadAsFriendlySpansAndBlanksAreStripped() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        // 150,000 ms is two and a half minutes and shows as 2 minutes, so partial minutes are
        // dropped; 3 h 1 min shows as 3 hours.
        assertEquals("2分钟前", CommonUtilsKt.getFriendlyTimeSpanByNow(format.format(new Date(now - 150_000))));
        assertEquals("3小时前", CommonUtilsKt.getFriendlyTimeSpanByNow(format.format(new Date(now - 3 * 3_600_000 - 60_000))));
        // A date years back shows as a full year-month-day date, while getDayTime gives month-day
        // and hour-minute.
        assertEquals("2020年1月2日", CommonUtilsKt.getFriendlyTimeSpanByNow("2020-01-02 10:00:00"));
        assertEquals("01-02 10:00", CommonUtilsKt.getDayTime("2020-01-02 10:00:00"));
        // replaceBlank removes spaces, tabs and newlines alike, wherever they occur.
        assertEquals("abc", CommonUtilsKt.replaceBlank(" a b\tc\n"));
    }

    @Test
    public void handleErrorMapsEachFailureToItsKind() {
        // Unknown host, socket timeout and no-such-element each map to their own kind; any other
        // exception, such as IllegalArgumentException, maps to ERROR_UNKNOWN.
        assertKind(ErrorEnums.ERROR_SOCKET, ErrorHandlerKt.handleError(new UnknownHostException()));
        assertKind(ErrorEnums.ERROR_SOCKET_TIMEOUT, ErrorHandlerKt.handleError(new SocketTimeoutException()));
        assertKind(ErrorEnums.ERROR_DATA_NULL, ErrorHandlerKt.handleError(new NoSuchElementException()));
        assertKind(ErrorEnums.ERROR_UNKNOWN, ErrorHandlerKt.handleError(new IllegalArgumentException()));
    }

    @Test
    public void anIllegalTokenAlsoTellsTheAppTheLoginIsLost() {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            // Besides mapping to ERROR_TOKEN_ILLEGAL, handling this exception posts an
            // EventBusTokenLose, which the recorder catches.
            assertKind(ErrorEnums.ERROR_TOKEN_ILLEGAL, ErrorHandlerKt.handleError(new TokenIllegalStateException("expired", "1000")));
            assertNotNull(recorder.tokenLose);
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    /**
     * The exception must carry the enum itself, the enum's message, and the enum's code as a
     * string.
     */
    private static void assertKind(ErrorEnums kind, BaseException e) {
        assertSame(kind, e.getError_enum());
        assertEquals(kind.getMsg(), e.getError_msg());
        assertEquals(String.valueOf(kind.getCode()), e.getError_code());
    }
}
