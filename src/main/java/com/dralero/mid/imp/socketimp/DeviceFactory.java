/*
 * Hands out device-access objects for a payment-terminal middleware by reading a version number
 * from VersionHelper and creating an implementation class by name through reflection. Version 1
 * picks classes in the socketimp package, built with no-argument constructors, a byte argument or
 * a static getInstance. Version 2 picks classes in the v8 subpackage whose constructors take the
 * stored application Context. Most lookups return null for any other version. The Context is
 * static state shared by every version-2 branch and is filled only by setCtx, so setCtx has to run
 * first; until then those constructors receive null.
 */
package com.dralero.mid.imp.socketimp;

import android.content.Context;

import com.dralero.mid.inf.AutoCheckInf;
import com.dralero.mid.inf.CashierSysInf;
import com.dralero.mid.inf.EnMagCardDevInf;
import com.dralero.mid.inf.ExternalPINPadInf;
import com.dralero.mid.inf.FelicaDevInf;
import com.dralero.mid.inf.HsM1CardInf;
import com.dralero.mid.inf.HsmDevInf;
import com.dralero.mid.inf.ICCard2DevInf;
import com.dralero.mid.inf.ICCardDevInf;
import com.dralero.mid.inf.ICCardFinancialAppCmdInf;
import com.dralero.mid.inf.ICCardFinancialKernelCmdInf;
import com.dralero.mid.inf.ICCardLoadToKernelRequstCmdInf;
import com.dralero.mid.inf.IdCardReader;
import com.dralero.mid.inf.KeyEventInf;
import com.dralero.mid.inf.LcdManager;
import com.dralero.mid.inf.MEM1608CardDevInf;
import com.dralero.mid.inf.MEMAT24C02CardDevInf;
import com.dralero.mid.inf.MEMCard2DevInf;
import com.dralero.mid.inf.MEMCardDevInf;
import com.dralero.mid.inf.MagCardDevInf;
import com.dralero.mid.inf.MifareDevInf;
import com.dralero.mid.inf.ModemInf;
import com.dralero.mid.inf.OledDevInf;
import com.dralero.mid.inf.OneCardSolutionInf;
import com.dralero.mid.inf.PINPadDevInf;
import com.dralero.mid.inf.PINPadGlobalNorKeyUtilInf;
import com.dralero.mid.inf.PINPadNorKeyDevInf;
import com.dralero.mid.inf.PSAMDevinf;
import com.dralero.mid.inf.PrinterDevInf;
import com.dralero.mid.inf.RFIDDevInf;
import com.dralero.mid.inf.ScreenTouchListener;
import com.dralero.mid.inf.SerialPort7Inf;
import com.dralero.mid.inf.SerialPortInf;
import com.dralero.mid.inf.ShellMoniter;
import com.dralero.mid.inf.SystemDevInf;
import com.dralero.mid.inf.SystemUtilInf;
import com.dralero.mid.inf.TextToSpeechInf;
import com.dralero.mid.inf.UpdateM3Inf;
import com.dralero.mid.inf.UpdateUtil;
import com.dralero.mid.inf.UsbSerialPortInf;
import com.dralero.mid.inf.VFDCustomDisplayDevInf;
import com.dralero.mid.inf.XZF10PINPadInf;
import com.dralero.mid.util.VersionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class DeviceFactory {
	/**
	 * Every lookup calls this again instead of caching, so each factory method switches on
	 * whatever VersionHelper reports at the moment of the call.
	 */
	private static int choseVersion() {
		return VersionHelper.getInstance().getVersion();
	}

	/**
	 * Thrown, or only printed, when an implementation cannot be loaded, cast or constructed. It
	 * carries no message and no cause, so the underlying reflection error is lost unless the
	 * method printed it first.
	 */
	public static class UnsupportInterfaceException extends Exception {

		/**
		 * Private, so only this factory can create the exception; callers can catch it but cannot
		 * raise it themselves.
		 */
		private UnsupportInterfaceException() {
			super();
		}

	}

	/**
	 * Version 1 creates the implementation reflectively. Version 2 throws a plain Exception,
	 * because no implementation exists for it. Any other version returns null.
	 */
	public static UpdateM3Inf getUpdateM3Inf() throws Exception {
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> updateM3Imp = Class
						.forName("com.dralero.mid.imp.socketimp.UpdateM3Imp");
				return (UpdateM3Inf) updateM3Imp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:

			throw new Exception("未实现UpdateM3");
		default:
			return null;
		}
	}

	/**
	 * 获取键盘原始事件
	 */
	public static KeyEventInf getKeyEventInf() throws Exception {
		// The try encloses the whole switch, so a missing class, a missing constructor or a failed
		// cast in either branch becomes UnsupportInterfaceException.
		try {
			int version = choseVersion();
			switch (version) {

			case 1:
				Class<?> keyEventInfImp = Class
						.forName("com.dralero.mid.imp.socketimp.KeyEventSocketImp");
				return (KeyEventInf) keyEventInfImp.newInstance();
			// The v8 implementation is built through its public (Context) constructor with the
			// shared static ctx, which is null unless setCtx was called earlier.
			case 2:
				keyEventInfImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.KeyEventSocketImp");
				return (KeyEventInf) keyEventInfImp.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获取系统设备
	 */
	public static SystemDevInf getSystemDev() throws Exception {
		// Same two-branch pattern as getKeyEventInf: a no-argument constructor for version 1, a
		// (Context) constructor for version 2, and every failure wrapped.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> systemDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
				return (SystemDevInf) systemDevImp.newInstance();
			case 2:
				systemDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.SystemDevSocketImp");
				return (SystemDevInf) systemDevImp.getConstructor(Context.class)
						.newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}

	}

	/**
	 * 获取服务模拟屏
	 */
	public static ShellMoniter getShellMoniter() throws Exception {
		// Only version 1 is implemented. Version 2 throws a plain Exception, and other versions
		// return null.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> updateM3Imp = Class
						.forName("com.dralero.mid.imp.socketimp.ShellmoniterImp");
				return (ShellMoniter) updateM3Imp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现shell模拟器");
		default:
			return null;
		}
	}

	/**
	 * 获取打印机接口
	 */
	public static PrinterDevInf getPrinterDev() throws Exception {
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				// Class.forName also initializes the class, so SystemDevSocketImp's static
				// initializer runs before the printer class is created. If it cannot be found, the
				// lookup ends in UnsupportInterfaceException.
				Class.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
				Class<?> printerDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.PrinterDevSocketImp");
				return (PrinterDevInf) printerDevImp.newInstance();
			case 2:
				printerDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.PrinterDevSocketImp");
				return (PrinterDevInf) printerDevImp.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获取Lcd控制
	 * 
	 * @param ctx
	 */
	public static LcdManager getLcdManager(Context ctx) {
		// The ctx parameter shadows the static field, so this lookup works even before setCtx has
		// been called.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				// Both classes are loaded and initialized by name first. A failure there skips the
				// getInstance call and lands in the catch.
				Class.forName("com.dralero.mid.imp.socketimp.ShellmoniterImp");
				Class.forName("com.dralero.mid.imp.socketimp.LcdManagerImp");
				// Called directly rather than by reflection, so LcdManagerImp must be present at
				// compile time, and the instance comes from its own getInstance instead of a
				// constructor.
				return LcdManagerImp.getInstance(ctx);
			} catch (Exception e) {
				// The error is printed but not thrown. Control then falls through into default, so
				// the caller just gets null.
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/**
	 * 获取调制调解器接口
	 */
	public static ModemInf getModemDev() {
		// Errors are swallowed: a failed version-1 load prints a stack trace and falls through to
		// return null, the same as an unknown version.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> ModemImp = Class
						.forName("com.dralero.mid.imp.socketimp.ModemImp");
				return (ModemInf) ModemImp.newInstance();
			} catch (Exception e) {
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/**
	 * 获取磁条卡接口
	 */
	public static MagCardDevInf getMagCardDev() throws Exception {
		// Version 1 uses the no-argument socket class and version 2 the v8 class built with the
		// shared ctx. Every failure becomes UnsupportInterfaceException.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> MagCardDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.MagCardDevSocketImp");
				return (MagCardDevInf) MagCardDevImp.newInstance();
			case 2:
				MagCardDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MagCardDevSocketImp");
				return (MagCardDevInf) MagCardDevImp.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获取串口接口
	 */
	public static SerialPortInf getSerialPortDev() throws Exception {
		// Version 2 throws a plain Exception with its own message, which a caller catching only
		// UnsupportInterfaceException will not catch.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> SerialPortInfImp = Class
						.forName("com.dralero.mid.imp.socketimp.SerialPortSocketImp");
				return (SerialPortInf) SerialPortInfImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现串口接口");
		default:
			return null;
		}

	}

	/**
	 * 获得CPU卡接口
	 */
	public static ICCardDevInf getICCardDev() throws Exception {
		// Unlike the other wrapped lookups, this one prints the real exception before replacing
		// it, which leaves the root cause visible in the log.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				// Uses a class literal instead of a name string, so ICCardDevSocketImp is a
				// compile-time dependency and cannot be missing at run time the way the forName
				// lookups can.
				return (ICCardDevInf) ICCardDevSocketImp.class.newInstance();
			case 2:
				Class<?> ICCardDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ICCardDevSocketImp");
				return (ICCardDevInf) ICCardDevImp.getConstructor(Context.class)
						.newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得IC2卡接口
	 */
	public static ICCard2DevInf getICCard2Dev() throws Exception {
		// Only version 1 has this second IC card device. Version 2 throws a plain Exception, and
		// other versions return null.
		int version = choseVersion();
		switch (version) {

		case 1:
			try {
				Class<?> ICCard2DevImp = Class
						.forName("com.dralero.mid.imp.socketimp.ICCard2DevSocketImp");
				return (ICCard2DevInf) ICCard2DevImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("无立式IC卡设备");
		default:
			return null;
		}
	}

	/**
	 * 获得PsamCard卡接口
	 */
	public static PSAMDevinf getPSAMCardDev(byte psamDevType) throws Exception {
		// The psamDevType byte is passed straight to the chosen constructor. Reflection boxes it
		// to Byte and unboxes it to match the byte parameter.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> PSAMDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.PSAMDevSocketImp");
				// Needs a public constructor taking exactly one byte. A missing one raises
				// NoSuchMethodException, which is wrapped below.
				Constructor<?> constructor = PSAMDevImp
						.getConstructor(new Class[] { byte.class });
				return (PSAMDevinf) constructor.newInstance(psamDevType);
			case 2:
				PSAMDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.PSAMDevSocketImp");
				// The v8 constructor takes the Context first and the device type second, and
				// arguments must be supplied in that order.
				constructor = PSAMDevImp.getConstructor(new Class[] {
						Context.class, byte.class });
				return (PSAMDevinf) constructor.newInstance(ctx, psamDevType);
			default:
				return null;
			}
		} catch (Exception e) {
			// Prints the real cause first, then throws the bare exception.
			e.printStackTrace();
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得MEM卡接口
	 */
	public static MEMCardDevInf getMEMCardDev() throws Exception {
		// Version-switched lookup with every failure wrapped. The version-2 class gets the shared
		// ctx.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> MEMCardDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.MEMCardDevSocketImp");
				return (MEMCardDevInf) MEMCardDevImp.newInstance();
			case 2:
				MEMCardDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEMCardDevSocketImp");
				return (MEMCardDevInf) MEMCardDevImp.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得MEMCard2卡接口
	 */
	public static MEMCard2DevInf getMEM2CardDev() throws Exception {
		// Same as getMEMCardDev, but for the second memory-card class in each package.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> MEMCard2DevImp = Class
						.forName("com.dralero.mid.imp.socketimp.MEMCard2DevSocketImp");
				return (MEMCard2DevInf) MEMCard2DevImp.newInstance();
			case 2:
				MEMCard2DevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEMCard2DevSocketImp");
				return (MEMCard2DevInf) MEMCard2DevImp.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得M1卡操作接口
	 */
	public static MifareDevInf getMifrareDev() throws Exception {
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				// Loads and initializes RFIDDevSocketImp before the Mifare class in version 1. A
				// failure here wraps the error just like a failure on the Mifare class.
				Class.forName("com.dralero.mid.imp.socketimp.RFIDDevSocketImp");
				Class<?> MifareDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.MifareDevSocketImp");
				return (MifareDevInf) MifareDevImp.newInstance();
			case 2:
				MifareDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MifareDevSocketImp");
				return (MifareDevInf) MifareDevImp.getConstructor(Context.class)
						.newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}

	}

	/**
	 * 获得HsM1卡接口
	 */
	public static HsM1CardInf getHsM1Card() {
		// Never throws. The real exception and a fresh UnsupportInterfaceException are both
		// printed, then control falls through to return null.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> HsM1CardImp = Class
						.forName("com.dralero.mid.imp.socketimp.HsM1CardImp");
				return (HsM1CardInf) HsM1CardImp.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/**
	 * 获得ID读卡接口
	 * 
	 * @return返回ID卡接口对象
	 */
	public static IdCardReader getIdCardDev() {
		// A failure is printed only; the caller sees null, the same as for an unknown version.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> IdCardReaderImp = Class
						.forName("com.dralero.mid.imp.socketimp.IdCardReaderImp");
				return (IdCardReader) IdCardReaderImp.newInstance();
			} catch (Exception e) {
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/**
	 * 获得密码键盘接口
	 */
	public static PINPadDevInf getPINPadDev() throws Exception {
		// Version 1 first initializes SystemDevSocketImp, as getPrinterDev does, before creating
		// the PIN pad class.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
				Class<?> PinPadDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.PinPadDevSocketImp");
				return (PINPadDevInf) PinPadDevImp.newInstance();
			case 2:
				PinPadDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.PinPadDevSocketImp");
				return (PINPadDevInf) PinPadDevImp.getConstructor(Context.class)
						.newInstance(ctx);
			default:
				return null;
			}

		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得密码键盘接口
	 */
	public static PINPadNorKeyDevInf getPINPadNorKeyDev() throws Exception {
		// Only version 1 is backed by a class. Version 2 throws a plain Exception outside the try.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> PinPadDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.PINPadNorKeyDevSocketImp");
				return (PINPadNorKeyDevInf) PinPadDevImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现PINPadNorKeyDev设备");
		default:
			return null;
		}
	}

	/**
	 * 获得外置密码键盘接口
	 */
	public static ExternalPINPadInf getExternalPINPadDev() throws Exception {
		// Two classes, SerialPort7Native and SystemDevSocketImp, are loaded and initialized in
		// order before the external PIN pad is created. A failure on either one turns into
		// UnsupportInterfaceException.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class.forName("com.dralero.dev_manager.SerialPort7Native");
				Class.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
				Class<?> externalPINPadDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.ExternalPINPadDevSocketImp");
				return (ExternalPINPadInf) externalPINPadDevImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现外置密码键盘");
		default:
			return null;
		}
	}

	/**
	 * 获得XZF10外置密码键盘接口
	 */
	public static XZF10PINPadInf getXZF10PINPadDev() throws Exception {
		// Version-1-only lookup. The local name reuses externalPINPadDevImp, but it holds the
		// XZF10 class.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> externalPINPadDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.XZF10PINPadDevSocketImp");
				return (XZF10PINPadInf) externalPINPadDevImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现XZF10密码键盘");
		default:
			return null;
		}
	}

	/**
	 * 获得7串口接口
	 */
	public static SerialPort7Inf getSerialPort7Inf() throws Exception {
		// Version-1-only lookup, loaded by the exact class-name string shown below.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> SerialPort7InfImp = Class
						.forName("com.dralero.mid.imp.socketimp.SerialPoart7Imp");
				return (SerialPort7Inf) SerialPort7InfImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现串口7测试");
		default:
			return null;
		}

	}

	/**
	 * 语音播放接口 需带参数调用
	 * 
	 * @param ctx
	 */
	public static TextToSpeechInf getTextToSppechDev(Context ctx) {
		// The ctx parameter shadows the field, so callers supply the Context here rather than
		// through setCtx.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> TTSImp = Class
						.forName("com.dralero.mid.imp.socketimp.TextToSpeachImp");
				// Looks up a public static getInstance(Context) and invokes it with a null
				// receiver, so the result comes from that factory method rather than from a
				// constructor.
				Method method = TTSImp.getMethod("getInstance",
						new Class[] { Context.class });
				return (TextToSpeechInf) method.invoke(null, ctx);
			} catch (Exception e) {
				// Both the real error and a fresh exception are printed, then control falls
				// through to return null.
				e.printStackTrace();
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/**
	 * 获取系统工具类
	 */
	public static SystemUtilInf getSystemUtil() {
		// Swallows failures: a failed load prints a trace and returns null.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> SystemUtilImp = Class
						.forName("com.dralero.mid.imp.socketimp.SystemUtilImp");

				return (SystemUtilInf) SystemUtilImp.newInstance();
			} catch (Exception e) {
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/**
	 * 获取OLED显示接口
	 */
	public static OledDevInf getOledDev() {
		// Swallows failures in the same way as getSystemUtil.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> OledDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.OledDevImp");
				return (OledDevInf) OledDevImp.newInstance();
			} catch (Exception e) {
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/**
	 * 获取一卡通方案接口
	 */
	public static OneCardSolutionInf getOneCardSolutionDev() throws Exception {
		// Version 1 loads and initializes SerialPort2Native before creating the one-card class.
		// Version 2 throws a plain Exception.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class.forName("com.dralero.dev_manager.SerialPort2Native");
				Class<?> OnecardSolutionImp = Class
						.forName("com.dralero.mid.imp.socketimp.OneCardSolutionImp");

				return (OneCardSolutionInf) OnecardSolutionImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现一卡通接口");
		default:
			return null;
		}
	}

	/**
	 * 获取收银系统接口
	 */
	public static CashierSysInf getCashierSystem() throws Exception {
		// Version-1-only lookup. Version 2 throws a plain Exception, and other versions return
		// null.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> CasierSysimp = Class
						.forName("com.dralero.mid.imp.socketimp.CashierSysImp");
				return (CashierSysInf) CasierSysimp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现收银接口");
		default:
			return null;
		}
	}

	/**
	 * 获取自检测试接口
	 */
	public static AutoCheckInf getAutoCheck() throws Exception {
		// Version-1-only lookup with the same three outcomes as getCashierSystem.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> AutoCheckImp = Class
						.forName("com.dralero.mid.imp.socketimp.AutoCheckImp");
				return (AutoCheckInf) AutoCheckImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现自动检测");
		default:
			return null;
		}
	}

	/**
	 * 获取VFD客显接口
	 */
	public static VFDCustomDisplayDevInf getCustomDisplayDev() throws Exception {
		// Loads SerialPort2Native first, as getOneCardSolutionDev does, then creates the display
		// class.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class.forName("com.dralero.dev_manager.SerialPort2Native");
				Class<?> VFDCustomDisplayImp = Class
						.forName("com.dralero.mid.imp.socketimp.VFDCustomDisplayImp");
				return (VFDCustomDisplayDevInf) VFDCustomDisplayImp
						.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现客显接口");
		default:
			return null;
		}
	}

	/***
	 * 获取Mid2更新Util类
	 */
	public static UpdateUtil getUpdateMid2Util() {
		// Never throws. Failures are printed and end in null.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> UpdateUtilImp = Class
						.forName("com.dralero.mid.imp.socketimp.UpdateUtilImp");
				return (UpdateUtil) UpdateUtilImp.newInstance();
			} catch (Exception e) {
				new UnsupportInterfaceException().printStackTrace();
			}
		default:
			return null;
		}
	}

	/***
	 * 获取EnMagCardDev 接口
	 */
	public static EnMagCardDevInf getEnMagCardDev() throws Exception {
		// Version-1-only lookup. Version 2 throws a plain Exception.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> EnMagCardImp = Class
						.forName("com.dralero.mid.imp.socketimp.EnMagCardDevSocketImp");
				return (EnMagCardDevInf) EnMagCardImp.newInstance();
			} catch (Exception e) {
				throw new UnsupportInterfaceException();
			}
		case 2:
			throw new Exception("未实现EnMagCardDev设备");
		default:
			return null;
		}
	}

	/***
	 * 获取felicaDev 接口
	 */
	public static FelicaDevInf getFelicaDev() {
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> FelicaDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.FelicaDevSocketImp");
				// Casts to the concrete FelicaDevSocketImp, which the method then returns as
				// FelicaDevInf, so that class is a compile-time dependency.
				return (FelicaDevSocketImp) FelicaDevImp.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				new UnsupportInterfaceException().printStackTrace();
			}
		// Version 2 shares the default branch and returns null. A failed version-1 load also falls
		// through to here.
		case 2:
			default:
			return null;
		}
	}

	/**
	 * 获得RFIDDev 接口
	 * 
	 * @throws Exception
	 */
	public static RFIDDevInf getRFIDDev() throws Exception {
		// Version-switched lookup with every failure wrapped. The version-2 class gets the shared
		// ctx.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> RFIDDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.RFIDDevSocketImp");
				return (RFIDDevInf) RFIDDevImp.newInstance();
			case 2:
				RFIDDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.RFIDDevSocketImp");
				return (RFIDDevInf) RFIDDevImp.getConstructor(Context.class)
						.newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得ICCardFinancialApp 接口
	 * 
	 * @throws Exception
	 */
	public static ICCardFinancialAppCmdInf getICCardFinancialAppDev()
			throws Exception {
		// Version-switched lookup with the same wrapping as getRFIDDev.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> ICCardFinancialAppDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.ICCardFinancialAppCmdImp");
				return (ICCardFinancialAppCmdInf) ICCardFinancialAppDevImp
						.newInstance();
			case 2:
				ICCardFinancialAppDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ICCardFinancialAppCmdImp");
				return (ICCardFinancialAppCmdInf) ICCardFinancialAppDevImp
						.getConstructor(Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得ICCardFinancialKernel 接口
	 * 
	 * @throws Exception
	 */
	public static ICCardFinancialKernelCmdInf getICCardFinancialKernelDev()
			throws Exception {
		// Version-switched lookup with the same wrapping as getRFIDDev.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> ICCardFinancialKernelDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.ICCardFinancialKernelCmdImp");
				return (ICCardFinancialKernelCmdInf) ICCardFinancialKernelDevImp
						.newInstance();
			case 2:
				ICCardFinancialKernelDevImp = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ICCardFinancialKernelCmdImp");
				return (ICCardFinancialKernelCmdInf) ICCardFinancialKernelDevImp
						.getConstructor(Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得HSMDev接口
	 */
	public static HsmDevInf getHsmDev() {
		// The only lookup that ignores the version: it always tries HsmDevImp and returns null
		// after printing any failure.
		try {
			Class<?> HsmDevInfSocketImp = Class
					.forName("com.dralero.mid.imp.socketimp.HsmDevImp");
			// Casts to the concrete HsmDevImp class before widening to HsmDevInf.
			return (HsmDevImp) HsmDevInfSocketImp.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			new UnsupportInterfaceException().printStackTrace();
		}
		return null;
	}

	/**
	 * 获取PINPadGlobalUtilInf 接口
	 */
	public static PINPadGlobalNorKeyUtilInf getPINPadGlobalNkeyUtil() {
		// Version-1-only lookup that swallows errors.
		int version = choseVersion();
		switch (version) {
		case 1:
			try {
				Class<?> PINPadGlobalNorKeyUtilInfImp = Class
						.forName("com.dralero.mid.imp.socketimp.PINPadGlobalNorKeyUtil");
				return (PINPadGlobalNorKeyUtilInf) PINPadGlobalNorKeyUtilInfImp
						.newInstance();
			} catch (Exception e) {
				// Only the real exception is printed. Control then runs through the empty case 2
				// into default and returns null.
				e.printStackTrace();
			}

		case 2:

		default:
			return null;
		}
	}

	/**
	 * 获得ICCardLoadToKernelRequstCmd 接口
	 * 
	 * @throws Exception
	 */
	public static ICCardLoadToKernelRequstCmdInf getICCardLoadToKernelRequstCmdInf()
			throws Exception {
		// Version-switched lookup with every failure wrapped. Version 2 passes the shared ctx.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> clazz = Class
						.forName("com.dralero.mid.imp.socketimp.ICCardLoadToKernelRequstCmdImp");
				return (ICCardLoadToKernelRequstCmdInf) clazz.newInstance();

			case 2:
				clazz = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ICCardLoadToKernelRequstCmdImp");
				return (ICCardLoadToKernelRequstCmdInf) clazz.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获得UsbSerialPort设备
	 * 
	 * @throws Exception
	 */
	public static UsbSerialPortInf getUsbSerialPort(int portNum)
			throws Exception {
		// Only version 2 is supported here, and no try surrounds the reflection. Errors such as
		// ClassNotFoundException, NoSuchMethodException or InvocationTargetException therefore
		// reach the caller unwrapped.
		int version = choseVersion();
		switch (version) {
		case 1:
			throw new Exception("未实现usb设备");
		case 2:
			Class<?> clazz = Class
					.forName("com.dralero.mid.imp.socketimp.v8.UsbSerialPortSocketImp");
			// The v8 constructor takes (Context, int). portNum is boxed to Integer for newInstance
			// and matched against the int parameter.
			return (UsbSerialPortInf) clazz.getConstructor(Context.class,
					int.class).newInstance(ctx, portNum);
		default:
			return null;
		}
	}

	/**
	 * 获取1608卡
	 * 
	 * @throws Exception
	 */
	public static MEM1608CardDevInf getMEM1608CardDev() throws Exception {
		// Version-switched lookup with every failure wrapped.
		try {
			int version = choseVersion();
			switch (version) {

			case 1:
				Class<?> clazz = Class
						.forName("com.dralero.mid.imp.socketimp.MEM1608CardDevSocketImp");
				return (MEM1608CardDevInf) clazz.newInstance();
			case 2:
				clazz = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEM1608CardDevSocketImp");
				return (MEM1608CardDevInf) clazz.getConstructor(Context.class)
						.newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获取AT24C02卡
	 * 
	 * @throws Exception
	 */
	public static MEMAT24C02CardDevInf getMEMAT24C02CardDev() throws Exception {
		// Version-switched lookup with every failure wrapped.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> clazz = Class
						.forName("com.dralero.mid.imp.socketimp.MEMAT24C02CardDevSocketImp");
				return (MEMAT24C02CardDevInf) clazz.newInstance();
			case 2:
				clazz = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEMAT24C02CardDevSocketImp");
				return (MEMAT24C02CardDevInf) clazz.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}

		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * 获取接触屏接口
	 * 
	 * @throws Exception
	 */
	public static ScreenTouchListener getScreenTouchListener() throws Exception {
		// Version-switched lookup with every failure wrapped. The version-2 class receives the
		// shared ctx.
		try {
			int version = choseVersion();
			switch (version) {
			case 1:
				Class<?> clazz = Class
						.forName("com.dralero.mid.imp.socketimp.ScreenOnTouchListsnerSocketImp");
				return (ScreenTouchListener) clazz.newInstance();
			case 2:
				clazz = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ScreenOnTouchListsnerSocketImp");
				return (ScreenTouchListener) clazz.getConstructor(
						Context.class).newInstance(ctx);
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UnsupportInterfaceException();
		}
	}

	/**
	 * Stores the application Context rather than the given one, so the static field does not hold
	 * whichever Context was passed in. A null argument throws NullPointerException at the
	 * getApplicationContext call.
	 */
	public static void setCtx(Context ctx) {
		DeviceFactory.ctx = ctx.getApplicationContext();
	}

	/**
	 * Shared by every version-2 branch. It stays null until setCtx runs, and a later setCtx call
	 * replaces it for all subsequent lookups.
	 */
	private static Context ctx;
}
