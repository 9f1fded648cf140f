/*
 * Reads the default accelerometer and rotation-vector sensors through one shared
 * SensorEventListener, turns each rotation vector into a heading in degrees, and forwards samples
 * to mapversion a_2 while h is true and its c() returns true. When an accelerometer sample yields
 * a feature string longer than one character, the listener b receives the step value, the last
 * heading and that string, and the step counter counts samples whose value exceeds 0.01. a()
 * registers the listener and b() unregisters it, with flag d keeping b() from running when no
 * registration happened. Construction also builds the sensor-availability mask returned by e().
 */
package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class k_2 {

	public interface a_2 {
		void a(double stepTaken, double heading, double bizheading, long stepTimestamp, String str_feature);
	}

	// receives step and heading updates
	private a_2 b = null; 

	// false once a listener registration has failed
	private boolean h = true;

	// orientation angles in radians
	private float[] i = new float[3];

	// rotation matrix built from the rotation vector
	private float[] j = new float[9];
	
	// last heading in degrees
	private float k = -1;
	
	// number of detected steps
	private int l = 0;
	
	// one '0' or '1' per known sensor type
	private String m = null;

	public SensorEventListener a = new SensorEventListener() {
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				float[] sensorValues = event.values.clone();
				// The heading k comes from the latest rotation-vector event, so it is still -1 if
				// no such event has arrived yet.
				if (h && com.baidu.location.indoor.mapversion.a_2.c()) {
					String str_feature = com.baidu.location.indoor.mapversion.a_2.a(Sensor.TYPE_ACCELEROMETER, sensorValues, System.currentTimeMillis());
					if (str_feature != null && str_feature.length()>1) {
						
						float stepCount = com.baidu.location.indoor.mapversion.a_2.d();
						
						// Only step values above 0.01 are counted, so a sample with value 0 still
						// reaches the listener but leaves l unchanged.
						if (stepCount > 0.01F) {
							//计算行走状态
							l++;
						}
						
						if (b != null) {
							// The same heading k fills both the heading and bizheading arguments.
							b.a(stepCount, k, k, System.currentTimeMillis(), str_feature);
						}
					}
				}
				break;

			case Sensor.TYPE_ROTATION_VECTOR:
				// 利用四元数矩阵求航向角
				sensorValues = event.values.clone();
				SensorManager.getRotationMatrixFromVector(j, sensorValues);
				SensorManager.getOrientation(j, i);
				float[] bizSensor = new float[3];
				
				double head = Math.toDegrees(i[0]);
				// The azimuth from getOrientation can be negative, so it is shifted into 0..360;
				// for example -90 becomes 270.
				if (head < 0) {
					head += 360;
					// The modulo matters only after float rounding: a tiny negative azimuth plus
					// 360 can round to 360.0f, which becomes 0.
					head = ((float) head) % 360;
					bizSensor[2] = (float) head;
				} else {
					bizSensor[2] = (float) head;
				}
				
				k = bizSensor[2];
				// bizSensor ends up holding pitch, roll, heading in degrees, in that order.
				bizSensor[0] = (float) Math.toDegrees(i[1]);
				bizSensor[1] = (float) Math.toDegrees(i[2]);
				if (h && com.baidu.location.indoor.mapversion.a_2.c()) {
					com.baidu.location.indoor.mapversion.a_2.a(5, bizSensor, System.currentTimeMillis());
				}
				break;
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	private SensorManager c;

	private Sensor f;
	
	private Sensor g;
	
	// sampling delay passed to registerListener
	private int e;

	// true while the listeners are registered
	private boolean d;

	/**
	 * Any failure here is swallowed, so the sensors and the mask may be left null.
	 */
	private k_2(Context context, int delay) {
		try {
			this.c = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
			this.e = delay;
			this.f = c.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			this.g = c.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
			this.f();
		} catch (Exception e) {
			
		}
	}
	
	public k_2(Context context, a_2 listener) {
		this(context, SensorManager.SENSOR_DELAY_GAME);
		this.b = listener;
	}

	/**
	 * Does nothing if already started. d is set only inside the accelerometer branch.
	 */
	public void a() {

		if (this.d) {
			return;
		}

		if (this.f != null) {
			try {
				c.registerListener(a,
						this.f, this.e);
			}catch (Exception e){
				h = false;
			}
			// d is set even when registration threw, so b() still unregisters and calls mapversion
			// a_2.b().
			this.d = true;
			if (com.baidu.location.indoor.mapversion.a_2.c()) {
				com.baidu.location.indoor.mapversion.a_2.a();
			}
		}

		if (this.g != null) {
			try {
				c.registerListener(a,
						this.g, this.e);
			}catch (Exception e){
				h = false;
			}
		}

	}

	public void b() {
		if (!this.d) {
			return;
		}
		this.d = false;

		try {
			// Unregistering the listener without naming a sensor removes it from both sensors at
			// once.
			c.unregisterListener(a);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (com.baidu.location.indoor.mapversion.a_2.c()) {
			com.baidu.location.indoor.mapversion.a_2.b();
		}
		
	}

	public synchronized int c() {
		return l;
	}

	public double d() {
		return this.k;
	}
	
	public String e() {
		return this.m;
	}
	
	private void f() {
		try {
			// m becomes a string with one character per entry in the map, in index order. For
			// example, a device with only an accelerometer, a gyroscope and a rotation vector
			// gives "100101000". m stays null if anything here throws.
			List<Sensor> slist = c.getSensorList(Sensor.TYPE_ALL);
			HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		    map.put(Sensor.TYPE_ACCELEROMETER, 0);
		    map.put(Sensor.TYPE_LINEAR_ACCELERATION, 1);
		    map.put(Sensor.TYPE_GRAVITY, 2);
		    map.put(Sensor.TYPE_GYROSCOPE, 3);
		    map.put(Sensor.TYPE_MAGNETIC_FIELD, 4);
		    map.put(Sensor.TYPE_ROTATION_VECTOR, 5);
		    map.put(Sensor.TYPE_PRESSURE, 6);
		    map.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, 7);
		    map.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 8);
		    
		    int maskLen = map.size();
		    char[] maskBuffer = new char[maskLen];
		    for (int i=0;i<maskLen; i++) {
		    	maskBuffer[i] = '0';
		    }
			
			Iterator it = slist.iterator();
			while (it.hasNext()) {
				Sensor s = (Sensor)it.next();
				int sensorType = s.getType();
				// Sensor types outside the map are skipped, and several sensors of one type just
				// set the same character again.
				if (map.get(sensorType) == null) {
					continue;
				}
				int index = map.get(sensorType);
				if (index >= maskLen) {
					continue;
				}
				maskBuffer[index] = '1';
			}
			this.m = new String(maskBuffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
