/*
 * Feeds the parser JSON strings of the form {"type":n,"data":{...}} and checks which attachment
 * class each type number produces. The course attachment is also written back with toJson(false)
 * and parsed again, so its model has to survive the round trip.
 */
package com.valdaren.module_chat.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Custom attachments travel as {"type":n,"data":{...}} and come back as the same class and data. */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {
    /**
     * One parser instance serves both tests; each parse call gets only its string.
     */
    private final CustomAttachParser parser = new CustomAttachParser();

    @Test
    public void courseParsesAndRoundTrips() {
        MsgAttachment parsed = parser.parse("{\"type\":12,\"data\":{\"course_kid\":\"4\",\"course_type\":2}}");
        assertTrue(parsed instanceof CourseAttachment);
        assertEquals("4", ((CourseAttachment) parsed).getMCourseModel().getCourse_kid());

        // The text that toJson(false) returns must carry the same type number, 12, or the second
        // parse would give a different class.
        MsgAttachment again = parser.parse(parsed.toJson(false));
        assertTrue(again instanceof CourseAttachment);
        // assertEquals compares through the model's equals, so the round trip passes only if that
        // equals treats the two models as equal.
        assertEquals(((CourseAttachment) parsed).getMCourseModel(), ((CourseAttachment) again).getMCourseModel());
    }

    @Test
    public void eachTypeMapsToItsAttachment() {
        assertTrue(parser.parse("{\"type\":14,\"data\":{\"contentType\":\"2\"}}") instanceof CustomTipsAttachment);
        assertTrue(parser.parse("{\"type\":17,\"data\":{}}") instanceof ShareReportAttachment);
        assertTrue(parser.parse("{\"type\":8,\"data\":{}}") instanceof DailyDietAttachment);
        // A type with no mapping, such as 99, yields null rather than throwing.
        assertNull(parser.parse("{\"type\":99,\"data\":{}}"));
    }
}
