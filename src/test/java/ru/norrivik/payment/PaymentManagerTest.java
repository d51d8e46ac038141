/*
 * Tests PaymentManager's XML loading, its request and response queues, and its buy rules, on top
 * of the requests that the QuabeLia build registers at start-up. A TestSystem registered as
 * "pmtest" turns each payments element with that tag into a request that appends its name and v
 * attribute to a log. response() builds responses that append their text to the same log, so the
 * log string records what ran and in what order. tryProcess only posts work to the main looper, so
 * each check idles before it reads the log.
 */
package ru.norrivik.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quabelia.FarmFrenzy3.Farm3Activity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IRequest;
import ru.norrivik.payment.interfaces.IRequestBuilder;
import ru.norrivik.payment.interfaces.IResponse;
import ru.norrivik.payment.interfaces.ISystem;
import ru.norrivik.payment.quabelia.QuabeLiaRequest;

/** PaymentManager as the QuabeLia build sets it up, plus a system of this test named "pmtest". */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {

	private static final String BUTTON = "common/buttons/common~buttons~button_178_2#3.png";

	/** Requests of this system log "name" + "v" when run; its set() keeps what it gets. */
	private static class TestSystem implements ISystem {
		/**
		 * Shared by every request and response of a test, so its text is the order in which they
		 * ran.
		 */
		final StringBuilder log = new StringBuilder();
		final Map<String, Object> props = new HashMap<String, Object>();

		public IRequestBuilder getRequestBuilder() {
			return new IRequestBuilder() {
				final Map<String, Object> attrs = new HashMap<String, Object>();

				public IRequest createRequest() {
					// name and v are read when the request is created; a missing v is appended by
					// StringBuilder as null, which gives entries such as "pmAnull ".
					final String name = (String) attrs.get("name");
					final Object v = attrs.get("v");
					return new IRequest() {
						public String getName() { return name; }
						public void run() { log.append(name).append(v).append(' '); }
					};
				}
				public IRequestBuilder set(String param, Object value) { attrs.put(param, value); return this; }
				public Object get(String param) { return attrs.get(param); }
			};
		}
		public String getName() { return "pmtest"; }
		/**
		 * Keeps each property the manager sets from a systems element, so a test can read it back
		 * with get().
		 */
		public ISystem set(String property, Object value) { props.put(property, value); return this; }
		public Object get(String property) { return props.get(property); }
		public void onCreate(Context context, Handler handler) { }
		public void onDestroy(Context context, Handler handler) { }
		public void onStart(Context context, Handler handler) { }
		public void onStop(Context context, Handler handler) { }
		public void onPause(Context context, Handler handler) { }
		public void onResume(Context context, Handler handler) { }
	}

	private TestSystem system;
	private PaymentManager pm;

	@Before
	public void startQuabeLiaBuild() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File png = new File(context.getFilesDir(), "data/" + BUTTON);
		png.getParentFile().mkdirs();
		Files.copy(Paths.get("stubs/content/" + BUTTON), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Setting up the build with data present gives the manager its own requests, such as
		// Stars200; the test system is added afterwards, so the loads in the tests can find
		// "pmtest".
		Robolectric.buildActivity(Farm3Activity.class).setup();
		idle();
		pm = PaymentManager.getInstance();
		system = new TestSystem();
		pm.addSystem(system);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void load(String xml) {
		pm.load(new ByteArrayInputStream(xml.getBytes()));
	}

	private IResponse response(final String text) {
		return new IResponse() {
			public IResponse setListener(IListener listener) { return this; }
			public void run() { system.log.append(text).append(' '); }
		};
	}

	@Test
	public void loadMakesRequestsOfRegisteredSystemsAndSetsSystems() {
		// Stars200, Stars800 and TapStars come from the build's setup, not from any load in this
		// test.
		QuabeLiaRequest stars = (QuabeLiaRequest) pm.getRequest("Stars200");
		assertEquals("Stars200", stars.getName());
		assertEquals(1001, stars.getPackID());
		assertEquals(200, stars.getCountPerItem());
		assertEquals(1002, ((QuabeLiaRequest) pm.getRequest("Stars800")).getPackID());
		assertNotNull(pm.getRequest("TapStars"));

		// Each attribute of the element inside systems becomes a property set on the registered
		// system with that tag name.
		load("<p><systems><pmtest appID=\"a1\" secretKey=\"s1\"/></systems></p>");
		assertEquals("a1", system.get("appID"));
		assertEquals("s1", system.get("secretKey"));
	}

	@Test
	public void tryProcessPostsOneRequestAndOneResponseToTheHandler() {
		load("<p><payments><pmtest name=\"pmA\"/><pmtest name=\"pmB\"/></payments></p>");
		PaymentManager.tryBuy("pmA");
		PaymentManager.tryBuy("pmB");
		pm.postResponse(response("r1"));
		pm.postResponse(response("r2"));

		PaymentManager.tryProcess();
		// Nothing has run yet: tryProcess only posts to the handler.
		assertEquals("", system.log.toString());
		idle();
		// One call ran the first queued request and then the first queued response, in that order;
		// the second pair waits for the next call.
		assertEquals("pmAnull r1 ", system.log.toString());
		PaymentManager.tryProcess();
		idle();
		assertEquals("pmAnull r1 pmBnull r2 ", system.log.toString());
	}

	@Test
	public void loadingAndBuyingRules() {
		// Skipped: no name, a system nobody registered; had either stopped the load, pmDup would be missing.
		load("<p><payments><pmtest v=\"0\"/><pmghost name=\"pmGhost\"/>"
				+ "<pmtest name=\"pmDup\" v=\"1\"/><pmtest name=\"pmDup\" v=\"2\"/></payments></p>");
		// The element without a name produced no request, and pmghost names no registered system.
		assertNull(pm.getRequest((String) null));
		assertNull(pm.getRequest("pmGhost"));

		// Malformed files: the whole of an earlier load, and the elements before the fault, stay.
		load("<p><payments><pmtest name=\"pmLost\"/>");
		load("<p><payments><quabelia name=\"pmEarly\" packID=\"4301\"/>"
				+ "<quabelia name=\"pmBad\" packID=\"x\"/></payments></p>");
		// pmEarly stays even though pmBad's packID, x, is not a number.
		assertNotNull(pm.getRequest("pmEarly"));

		// The unknown name queues nothing, so the one processing runs pmDup, the later one.
		PaymentManager.tryBuy("pmNoSuchName");
		PaymentManager.tryBuy("pmDup");
		PaymentManager.tryProcess();
		idle();
		// pmDup was defined twice; the one with v=2 runs, so the later element replaced the
		// earlier one under that name.
		assertEquals("pmDup2 ", system.log.toString());
	}
}
