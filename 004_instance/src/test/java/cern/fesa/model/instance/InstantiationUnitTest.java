/*
 * Builds one instantiation unit and checks its full XML against a stored resource. The unit holds
 * an information block, priority-management threads, a class instance with a rolling buffer, one
 * event of each of five types, a device with fields, a global device and timing-domain data. Other
 * tests clone the device, look devices and fields up by name, follow device event mappings when a
 * config is removed, and check that event-type tags match exactly.
 */
package cern.fesa.model.instance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cern.fesa.model.instance.core.DeviceFieldInstance;
import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.core.impl.DefaultCustomEventConfig;
import cern.fesa.model.instance.core.impl.DefaultDeviceFieldInstance;
import cern.fesa.model.instance.core.impl.DefaultDeviceInstance;
import cern.fesa.model.instance.core.impl.DefaultEventInstance;
import cern.fesa.model.instance.core.impl.DefaultFesaClassInstance;
import cern.fesa.model.instance.core.impl.DefaultGlobalDeviceInstance;
import cern.fesa.model.instance.core.impl.DefaultInstantiationUnit;
import cern.fesa.model.instance.core.impl.DefaultMultiDimensionalFieldInstance;
import cern.fesa.model.instance.core.impl.DefaultOnDemandEventConfig;
import cern.fesa.model.instance.core.impl.DefaultOnSubscriptionEventConfig;
import cern.fesa.model.instance.core.impl.DefaultPrioManagement;
import cern.fesa.model.instance.core.impl.DefaultTimerEventConfig;
import cern.fesa.model.instance.core.impl.DefaultTimingDomainDataInstance;
import cern.fesa.model.instance.core.impl.DefaultTimingEventConfig;
import cern.fesa.model.instance.core.impl.DefaultTimingFieldInstance;
import cern.fesa.model.instance.util.DeviceFieldCategory;
import cern.fesa.model.instance.util.DeviceState;
import cern.fesa.model.instance.util.EventInstanceType;
import cern.fesa.model.instance.util.MultiDimensionalFieldType;
import cern.fesa.model.instance.util.impl.DefaultCustomEventElement;
import cern.fesa.model.instance.util.impl.DefaultDeviceId;
import cern.fesa.model.instance.util.impl.DefaultDimension;
import cern.fesa.model.instance.util.impl.DefaultForwardingEvent;
import cern.fesa.model.instance.util.impl.DefaultInformation;
import cern.fesa.model.instance.util.impl.DefaultOnDemandEventElement;
import cern.fesa.model.instance.util.impl.DefaultOnSubscriptionEventElement;
import cern.fesa.model.instance.util.impl.DefaultRollingBuffer;
import cern.fesa.model.instance.util.impl.DefaultThread;
import cern.fesa.model.instance.util.impl.DefaultTimerEventElement;
import cern.fesa.model.instance.util.impl.DefaultTimingDomain;
import cern.fesa.model.instance.util.impl.DefaultTimingEventElement;
import cern.fesa.model.instance.util.impl.InstanceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.junit.jupiter.api.Test;

class InstantiationUnitTest {

	private DefaultInstantiationUnit unit;
	private DefaultFesaClassInstance sensor;
	private DefaultDeviceInstance device;
	private DefaultEventInstance timerEvent;
	private DefaultTimerEventConfig timerConfig;

	/**
	 * Setup runs in the constructor; JUnit Jupiter builds a new test instance for each test method
	 * by default, so every test starts from this unmodified model.
	 */
	InstantiationUnitTest() {
		unit = new DefaultInstantiationUnit();
		unit.setSchemaLocation("/opt/fesa/DeploymentUnit.xsd");
		DefaultInformation information = new DefaultInformation();
		information.setDeployUnitName("SensorDU");
		information.setDeployUnitVersion("1.0.0");
		information.setServerName("SensorDU_S");
		information.setTimestamp("2026-12-12");
		information.setFesaVersion("7.0.0");
		unit.setInformation(information);
		DefaultPrioManagement prio = new DefaultPrioManagement();
		// The third argument is a boxed Long; the concurrency-layer thread passes null for it,
		// while the other two threads pass values.
		prio.addCommonEventSourceThread(new DefaultThread("timing", 50, 3L));
		prio.addConcurrencyLayerThread(new DefaultThread("layer", 20, null));
		unit.setPrioManagement(prio);

		// The class instance receives its parent unit and is also added to it explicitly; events
		// and devices follow the same two-step pattern.
		sensor = new DefaultFesaClassInstance("Sensor", unit);
		unit.addFesaClassInstance(sensor);
		sensor.setRollingBuffer(new DefaultRollingBuffer(16));
		sensor.addClientNotificationThread(new DefaultThread("notify", 30, 10L));

		// Each event is built through addEvent and given one config, which is constructed with a
		// link back to its event and then added to that event.
		DefaultEventInstance custom = addEvent("CustomEvent", EventInstanceType.CUSTOM);
		DefaultCustomEventConfig customConfig = new DefaultCustomEventConfig("Interrupt", custom);
		customConfig.addElement(new DefaultCustomEventElement("Card", "irq"));
		customConfig.addForwardingEvent(new DefaultForwardingEvent("Logger", "Store"));
		custom.addEventConfig(customConfig);
		DefaultEventInstance onDemand = addEvent("OnDemandEvent", EventInstanceType.ON_DEMAND);
		DefaultOnDemandEventConfig onDemandConfig = new DefaultOnDemandEventConfig("Trigger", onDemand);
		onDemandConfig.addElement(new DefaultOnDemandEventElement("Source"));
		onDemand.addEventConfig(onDemandConfig);
		DefaultEventInstance subscription = addEvent("SubscriptionEvent", EventInstanceType.ON_SUBSCRIPTION);
		DefaultOnSubscriptionEventConfig subscriptionConfig = new DefaultOnSubscriptionEventConfig("Watch", subscription);
		subscriptionConfig.addElement(new DefaultOnSubscriptionEventElement("ALL", "dev1", "Voltage"));
		subscription.addEventConfig(subscriptionConfig);
		// The timer event and its config are kept in fields because
		// eventMappingsFollowTheEventConfigs maps and removes them.
		timerEvent = addEvent("TimerEvent", EventInstanceType.TIMER);
		timerConfig = new DefaultTimerEventConfig("Every100ms", timerEvent);
		timerConfig.addElement(new DefaultTimerEventElement(100));
		timerEvent.addEventConfig(timerConfig);
		DefaultEventInstance timing = addEvent("TimingEvent", EventInstanceType.TIMING);
		DefaultTimingEventConfig timingConfig = new DefaultTimingEventConfig("Cycle", timing);
		timingConfig.addElement(new DefaultTimingEventElement("START"));
		timing.addEventConfig(timingConfig);

		device = new DefaultDeviceInstance("dev1", sensor);
		sensor.addDeviceInstance(device);
		device.setState(DeviceState.OPERATIONAL);
		// SETTING and ACQUISITION are added through the collection returned by getFieldTags.
		device.getFieldTags().add(DeviceFieldCategory.SETTING);
		device.getFieldTags().add(DeviceFieldCategory.ACQUISITION);
		// The timing domain is added as a base configuration field and also set as the device's
		// timing domain. That is why getField("timing-domain") returns this same object in
		// findsDevicesByName.
		DefaultTimingDomain timingDomain = new DefaultTimingDomain("timing-domain", device);
		timingDomain.setValue("PSB");
		device.addBaseConfField(timingDomain);
		device.setTimingDomain(timingDomain);
		// gain is the only field given an idRef, "_1".
		DefaultDeviceFieldInstance gain = new DefaultDeviceFieldInstance("gain", "2", DeviceFieldCategory.CONFIGURATION, device);
		gain.setIdRef("_1");
		device.addField(gain);
		device.addField(new DefaultDeviceFieldInstance("voltage", "5.0", DeviceFieldCategory.SETTING, device));
		device.addField(new DefaultDeviceFieldInstance("current", "0.1", DeviceFieldCategory.ACQUISITION, device));
		// The table mixes a fixed dimension of 2 with a dimension named "size" whose boolean flag
		// is true.
		DefaultMultiDimensionalFieldInstance table = new DefaultMultiDimensionalFieldInstance("table", "{1,2}",
				DeviceFieldCategory.CONFIGURATION, device, MultiDimensionalFieldType.ARRAY);
		table.addDimension(new DefaultDimension(2));
		table.addDimension(new DefaultDimension("size", true));
		device.addField(table);
		// Only the timer and timing events are mapped to configs on this device; the custom,
		// on-demand and subscription events stay unmapped.
		device.setEventMapping(timerEvent, timerConfig);
		device.setEventMapping(timing, timingConfig);

		DefaultGlobalDeviceInstance global = new DefaultGlobalDeviceInstance("SensorGlobal", sensor);
		global.setId(new DefaultDeviceId("7"));
		sensor.setGlobalDeviceInstance(global);
		DefaultTimingDomainDataInstance domainData = new DefaultTimingDomainDataInstance("PSB", sensor);
		// The offset field belongs to timing-domain data, not to a device, so it is given a null
		// device.
		domainData.addField(new DefaultDeviceFieldInstance("offset", "3", DeviceFieldCategory.CONFIGURATION, null));
		domainData.addTimingField(new DefaultTimingFieldInstance("cycle", "1200"));
		sensor.addTimingDomainData(domainData);
	}

	/**
	 * Creates an event with the given name and type, owned by sensor, and registers it there. It
	 * reads the sensor field, so it may only be called after sensor is assigned.
	 */
	private DefaultEventInstance addEvent(String name, EventInstanceType type) {
		DefaultEventInstance event = new DefaultEventInstance(name, sensor);
		event.setEventType(type);
		sensor.addEventInstance(event);
		return event;
	}

	@Test
	void writesTheInstantiationUnit() throws IOException {
		// The resource is read as UTF-8 and compared with the whole output, so any change in
		// order, indentation or line breaks fails the test. If the resource is absent, expected is
		// null and readAllBytes throws.
		try (InputStream expected = getClass().getResourceAsStream("/instantiation-unit.xml")) {
			assertEquals(new String(expected.readAllBytes(), StandardCharsets.UTF_8), unit.toXMLString());
		}
	}

	@Test
	void clonedDeviceWritesTheSameXmlWithNewFields() {
		// The clone must write identical XML, yet each field and its timing domain must be new
		// objects. The iterator walks the original fields in step with the clone's, so both are
		// assumed to have the same count and order.
		DeviceInstance clone = InstanceUtils.cloneDevice(device);
		assertEquals(device.toXMLString(), clone.toXMLString());
		Iterator<DeviceFieldInstance> fields = device.getFields().iterator();
		for (DeviceFieldInstance field : clone.getFields()) {
			assertNotSame(fields.next(), field);
		}
		assertNotSame(device.getTimingDomain(), clone.getTimingDomain());
		assertEquals("PSB", clone.getTimingDomain().getValueAsString());
	}

	@Test
	void findsDevicesByName() {
		// A regular device shares the global device's name, and lookup by that name must still
		// return the global device.
		DeviceInstance impostor = new DefaultDeviceInstance("SensorGlobal", sensor);
		sensor.addDeviceInstance(impostor);
		assertSame(sensor.getGlobalDeviceInstance(), InstanceUtils.getDeviceFromClass(sensor, "SensorGlobal"));
		assertSame(device, InstanceUtils.getDeviceFromClass(sensor, "dev1"));
		assertNull(InstanceUtils.getDeviceFromClass(sensor, "unknown"));

		assertSame(device.getTimingDomain(), device.getField("timing-domain"));
		// A second field named timing-domain makes the name ambiguous, so getField is expected to
		// throw.
		device.addField(new DefaultDeviceFieldInstance("timing-domain", "x", DeviceFieldCategory.CONFIGURATION, device));
		assertThrows(RuntimeException.class, () -> device.getField("timing-domain"));
	}

	@Test
	void eventMappingsFollowTheEventConfigs() {
		// Other is never added to sensor, and timerConfig belongs to timerEvent, so mapping them
		// together must fail.
		DefaultEventInstance other = new DefaultEventInstance("Other", sensor);
		assertThrows(RuntimeException.class, () -> device.setEventMapping(other, timerConfig));

		// Once the mapped config is removed, the device's mapping for timerEvent is expected to
		// disappear. Both the device and class XML then fall back to the unused config name OFF.
		timerEvent.setUnusedEventConfigName("OFF");
		timerEvent.removeEventConfig(timerConfig);
		assertNull(device.getEventMappings().get(timerEvent));
		// The indents of 24 and 16 spaces pin how deeply these elements are nested in the device
		// XML and the class XML.
		assertTrue(device.toXMLString().contains("<TimerEvent>\n" + " ".repeat(24) + "<event-configuration-ref name=\"OFF\"/>"));
		assertTrue(sensor.toXMLString().contains("<unused-event-configuration name=\"OFF\"/>\n" + " ".repeat(16) + "</TimerEvent>"));
	}

	@Test
	void eventTypeTagsAreExact() {
		// getEnum matches tag text case-sensitively: "OnDemand" gives ON_DEMAND, while "ondemand"
		// throws IllegalArgumentException.
		assertSame(EventInstanceType.ON_DEMAND, EventInstanceType.getEnum("OnDemand"));
		assertThrows(IllegalArgumentException.class, () -> EventInstanceType.getEnum("ondemand"));
	}
}
