package pinpad;

import android.webkit.JavascriptInterface;

import bridge.BaseBridge;
import crypto.ByteUtil;
import crypto.PosKeyManager;
import crypto.SecureKeyManager;
import crypto.TerminalConfig;
import i18n.Messages;
import logging.Logger;

public class KeyLoader extends BaseBridge{
	public PosKeyManager cipher = new PosKeyManager();

	public String clickAction = "android.intent.action.CLICK";

	public int masterKeyCount =  10;

	@JavascriptInterface
	public boolean loadPinKeyBytes(byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadPinKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			// check block: length byte followed by the 4 check value bytes
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeKeyTimer10(1, keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeKeyTimer10(1, keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadPinKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}
	
	@JavascriptInterface
	public boolean loadPinKeyBytesNew(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadPinKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeKeyLoggedCheck(areaOfKeySwitch, calcAreaIndex(3, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeKeyLoggedCheck(areaOfKeySwitch, calcAreaIndex(3, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadPinKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}

	@JavascriptInterface
	public boolean loadPinKeyBytesSM4New(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadPinKeyBytes");
		validateW9110();
		validateNull(keyValue, "keyValue");
		boolean ok = false;
		byte[] bufchk = new byte[5];
		int iRet;
		if (check != null) {
			bufchk[0] = 4;
			System.arraycopy(check, 0, bufchk, 1, 4);
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
			Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

			iRet = this.cipher.writeKeyWithCheckA(areaOfKeySwitch, calcAreaIndex(3, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
		} else {
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

			iRet = this.cipher.writeKeyWithCheckA(areaOfKeySwitch, calcAreaIndex(3, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
		}

		Logger.debug(this.getClass(), "loadPinKey[iRet]:" + iRet);
		if (iRet == 0) {
			ok = true;
		}

		return ok;
	}
	
	@JavascriptInterface
	public boolean loadPinKeyNew(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadPinKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadPinKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadPinKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}
	
	@JavascriptInterface
	public boolean loadPinKeySM4New(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadPinKey");
		validateW9110();
		validateNull(keyValue, "keyValue");
		if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue不能被2整除", "KeyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadPinKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadPinKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}
	
	@JavascriptInterface
	public boolean loadPinKeySM4ByArea(int area, int index, String encryptedKeyValue, String keyCheckValue) throws Exception {
		Logger.debug(getClass(), "loadPinKeyByArea");
		validateNull(encryptedKeyValue, "keyValue");
		if (encryptedKeyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			validateMinNumber(area, "area", 1);
			validateMaxNumber(area, "area", 60);
			validateMinNumber(index, "mkid", 1);
			validateMaxNumber(index, "mkid", 1000);
			if (loadTmkSm4OfArea(area, index)) {
				boolean ok = false;
				if (keyCheckValue != null) {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					byte[] check = ByteUtil.fromHex(keyCheckValue, keyCheckValue.length());
					ok = LoadKeySM4(2, 62, 3, 62, workKeyByte.length, workKeyByte, 1, check);
					if (!ok) {
						return false;
					}
				} else {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					ok = LoadKeySM4(2, 62, 3, 62, workKeyByte.length, workKeyByte, 0, new byte[5]);
					if (!ok) {
						return false;
					}
				}

				String deviceSN = TerminalConfig.getInstance().deviceInfo.serialNumber;
				addKeyOwner(area, index, 3, deviceSN);
				return SecureKeyManager.storeKey(computeKeyId(area, 3, index), 3, encryptedKeyValue);
			} else {
				return false;
			}

		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKey(String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			byte[] byte_key = new byte[keyValue.length() / 2 + keyValue.length() % 2];
			byte_key = ByteUtil.fromHex(keyValue, keyValue.length());
			int iRet = this.cipher.writeProtectKey(byte_key, byte_key.length);
			Logger.debug(this.getClass(), "loadProtectKey " + iRet);
			return iRet == 0;
		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKeyByArea(int area, String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyByArea");
		if (area == 0) {
			return this.loadProtectKeyNew2(keyValue);
		} else {
			validateNull(keyValue, "keyValue");
			validateMinNumber(area, "area", 1);
			validateMaxNumber(area, "area", 60);
			return this.loadTlk(area, keyValue);
		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKeyNew(String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyNew");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			String sn = null;
			
			try {
				sn = SecureKeyManager.queryKey(1, 16);
			} catch (Exception e) {
				sn = null;
			}

			if (sn != null) {
				throw new Exception(Messages.getInstance().localize("存在SN序列号密钥，无法使用此接口，请使用第三套ByArea密钥接口替代!", "With the SN serial number key, this interface cannot be used. Please use the third set of ByArea key interface instead!"));
			} else {
				byte[] byte_key = ByteUtil.fromHex(keyValue, keyValue.length());
				int ret = LoadKeyI(0, 0, 1, 1, byte_key.length, byte_key, 0, null);
				Logger.info(this.getClass(), "loadProtectKeyNew [ret] = " + ret);
				if (ret == 0) {
					return true;
				} else if (ret == 0xFEC7) {
					Logger.info(this.getClass(), "原来设备存在TLK，准备执行format操作");
					this.format();
					return this.loadProtectKeyNew(keyValue);
				} else {
					return false;
				}
			}
		}
	}
	
	@JavascriptInterface
	public boolean loadProtectKeySM4ByArea(int area, String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyByArea");
		validateNull(keyValue, "keyValue");
		validateMinNumber(area, "area", 1);
		validateMaxNumber(area, "area", 60);
		validateEqual(keyValue.length(), "keyValue长度", 32);
		return this.loadTlkSm4(area, keyValue);
	}
	
	@JavascriptInterface
	public boolean loadProtectKeySM4New(String keyValue) throws Exception {
		Logger.debug(getClass(), "loadProtectKeyNew");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			byte[] byte_key = ByteUtil.fromHex(keyValue, keyValue.length());
			return LoadKeySM4(0, 0, 1, 1, byte_key.length, byte_key, 0, null);
		}
	}
	
	@JavascriptInterface
	public boolean loadSM4KeyWithoutEncrypt(int keyType, byte[] keyValue) throws Exception {
		Logger.debug(getClass(), "loadSM4KeyWithoutEncrypt");
		validateW9110();
		validateNull(keyValue, "keyValue");

		Logger.debug(this.getClass(), "loadSM4KeyWithoutEncrypt[bufIn] length:" + keyValue.length);
		int iRet = this.cipher.writeSm4PlainKey(keyType, keyValue, keyValue.length);
		Logger.debug(this.getClass(), "loadSM4KeyWithoutEncrypt[iRet]:" + iRet);
		return iRet == 0;
	}
	
	@JavascriptInterface
	public boolean loadTDKey(String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadEncKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不能为null", "KeyValue cannot be null"));
		} else if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadTDKeyBytes(ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadTDKeyBytes(ByteUtil.fromHex(keyValue, keyValue.length()), (byte[])null);
		}
	}
	
	@JavascriptInterface
	public boolean loadTDKeyByArea(int area, int index, String encryptedKeyValue, String keyCheckValue) throws Exception {
		Logger.debug(getClass(), "loadTDKeyByArea");
		if (area == 0) {
			return this.loadTDKeyNew(index, encryptedKeyValue, keyCheckValue);
		} else {
			validateNull(encryptedKeyValue, "keyValue");
			if (encryptedKeyValue.length()%2 > 0) {
				throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
			} else {
				validateMinNumber(area, "area", 1);
				validateMaxNumber(area, "area", 60);
				validateMinNumber(index, "mkid", 1);
				validateMaxNumber(index, "mkid", 1000);
				if (loadTmkOfArea(area, index)) {
					boolean ok = false;
					if (keyCheckValue != null) {
						byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
						byte[] check = ByteUtil.fromHex(keyCheckValue, keyCheckValue.length());
						ok = LoadKey(2, 62, 6, 62, workKeyByte.length, workKeyByte, 1, check);
						if (!ok) {
							return false;
						}
					} else {
						byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
						ok = LoadKey(2, 62, 6, 62, workKeyByte.length, workKeyByte, 0, new byte[5]);
						if (!ok) {
							return false;
						}
					}

					String deviceSN = TerminalConfig.getInstance().deviceInfo.serialNumber;

					addKeyOwner(area, index, 6, deviceSN);
					return SecureKeyManager.storeKey(computeKeyId(area, 6, index), 6, encryptedKeyValue);
				} else {
					return false;
				}

			}
		}
	}
	
	@JavascriptInterface
	public boolean loadTDKeyBytes(byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadTDKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeTdKey(1, keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeTdKey(1, keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}

	@JavascriptInterface
	public boolean loadTDKeyBytesNew(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadTDKeyBytes");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			boolean ok = false;
			byte[] bufchk = new byte[5];
			int iRet;
			if (check != null) {
				bufchk[0] = 4;
				System.arraycopy(check, 0, bufchk, 1, 4);
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
				Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

				iRet = this.cipher.writeTdKeyByArea(areaOfKeySwitch, calcAreaIndex(6, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
			} else {
				Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

				iRet = this.cipher.writeTdKeyByArea(areaOfKeySwitch, calcAreaIndex(6, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
			}

			Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
			if (iRet == 0) {
				ok = true;
			}

			return ok;
		}
	}

	@JavascriptInterface
	public boolean loadTDKeyBytesSM4New(int areaOfKeySwitch, byte[] keyValue, byte[] check) throws Exception {
		Logger.debug(getClass(), "loadTDKeyBytes");
		validateW9110();
		validateNull(keyValue, "keyValue");
		boolean ok = false;
		byte[] bufchk = new byte[5];
		int iRet;
		if (check != null) {
			bufchk[0] = 4;
			System.arraycopy(check, 0, bufchk, 1, 4);
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));
			Logger.debug(this.getClass(), "loadWorkKey[bufchk]:" + ByteUtil.toHex(bufchk, bufchk.length));

			iRet = this.cipher.writeTdKeySm4ByArea(areaOfKeySwitch, calcAreaIndex(6, areaOfKeySwitch), keyValue, keyValue.length, bufchk);
		} else {
			Logger.debug(this.getClass(), "loadWorkKey[bufIn]:" + ByteUtil.toHex(keyValue, keyValue.length));

			iRet = this.cipher.writeTdKeySm4ByArea(areaOfKeySwitch, calcAreaIndex(6, areaOfKeySwitch), keyValue, keyValue.length, (byte[])null);
		}

		Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
		if (iRet == 0) {
			ok = true;
		}

		return ok;
	}
	
	@JavascriptInterface
	public boolean loadTDKeyNew(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadEncKey");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadTDKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadTDKeyBytesNew(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}

	@JavascriptInterface
	public boolean loadTDKeySM4ByArea(int area, int index, String encryptedKeyValue, String keyCheckValue) throws Exception {
		Logger.debug(getClass(), "loadTDKeyByArea");
		validateNull(encryptedKeyValue, "keyValue");
		if (encryptedKeyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue长度不能被2整除", "The length of keyValue cannot be divisible by 2"));
		} else {
			validateMinNumber(area, "area", 1);
			validateMaxNumber(area, "area", 60);
			validateMinNumber(index, "mkid", 1);
			validateMaxNumber(index, "mkid", 1000);
			if (loadTmkSm4OfArea(area, index)) {
				boolean ok = false;
				if (keyCheckValue != null) {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					byte[] check = ByteUtil.fromHex(keyCheckValue, keyCheckValue.length());
					ok = LoadKeySM4(2, 62, 6, 62, workKeyByte.length, workKeyByte, 1, check);
					if (!ok) {
						return false;
					}
				} else {
					byte[] workKeyByte = ByteUtil.fromHex(encryptedKeyValue, encryptedKeyValue.length());
					ok = LoadKeySM4(2, 62, 6, 62, workKeyByte.length, workKeyByte, 0, new byte[5]);
					if (!ok) {
						return false;
					}
				}

				String deviceSN = TerminalConfig.getInstance().deviceInfo.serialNumber;

				addKeyOwner(area, index, 6, deviceSN);
				return SecureKeyManager.storeKey(computeKeyId(area, 6, index), 6, encryptedKeyValue);
			} else {
				return false;
			}

		}
	}

	@JavascriptInterface
	public boolean loadTDKeySM4New(int areaOfKeySwitch, String keyValue, String check) throws Exception {
		Logger.debug(getClass(), "loadEncKey");
		validateW9110();
		validateNull(keyValue, "keyValue");
		if (keyValue.length()%2 > 0) {
			throw new Exception(Messages.getInstance().localize("keyValue不能被2整除", "KeyValue cannot be divisible by 2"));
		} else {
			if (check != null) {
				return this.loadTDKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), ByteUtil.fromHex(check, check.length()));
			} 
			return this.loadTDKeyBytesSM4New(areaOfKeySwitch, ByteUtil.fromHex(keyValue, keyValue.length()), null);
		}
	}
	
	@JavascriptInterface
	public boolean loadTDKeyWithoutEncrypt(byte[] keyValue) throws Exception {
		Logger.debug(getClass(), "loadTDKeyWithoutEncrypt");
		validateW9110();
		if (keyValue == null) {
			throw new Exception(Messages.getInstance().localize("keyValue不可为null", "KeyValue cannot be null"));
		} else {
			Logger.debug(this.getClass(), "loadTDKeyWithoutEncrypt[bufIn] length:" + keyValue.length);
			int iRet = this.cipher.writePlainKey(6, keyValue, keyValue.length);
			Logger.debug(this.getClass(), "loadTDKey[iRet]:" + iRet);
			return iRet == 0;
		}
	}
	
	public final boolean loadTlkOfArea(int area) {
		try {
			Logger.debug(this.getClass(), "LoadTlkOfArea [area] = " + area);
			validateMinNumber(area, "area", 1);
			validateMaxNumber(area, "area", 60);

			String tlk = SecureKeyManager.queryKey(area, 1);
			Logger.debug(this.getClass(), area + "区域TLK = " + tlk);
			if (tlk != null) {
				byte[] tlkByte = ByteUtil.fromHex(tlk, tlk.length());
				if (LoadKeySM4(0, 0, 2, 61, tlkByte.length, tlkByte, 0, new byte[5])) {
					return true;
				}
			}

			return false;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

}
