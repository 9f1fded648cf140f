package app.emv2;

/**查询、删除应用的记录*/
public class Record implements Cloneable {
	/** 模式——关闭 */
	public static final int MODE_NONE = 0;
	/** 模式——开启 */
	public static final int MODE_ON = 1;
	/** 记录类型，如 交易 */
	public int type;
	/** 记录名称，如交易日志 */
	public String name;
	/**
	 * No setter checks the count, so negative or zero values are stored as given.
	 */
	public int count;

	/** 对象的拷贝方法 */
	@Override
	public Record clone() {
		Record c = null;
		try {
			// Record implements Cloneable, so this is a shallow copy; name is shared with the
			// copy, but as a String it cannot be changed.
			c = (Record) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return c;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	/**
	 * 记录类型
	 * @param type
	 * 	<p>
	 * 	可有三个参数：读取方式记录、记录追溯标识、PIN 明文显示标识。<br>
	 * 	可配置只各模块对应的参数如下：
	 * 	<p>
	 * 	VISA: 读取方式记录<br>
	 * 	PBOC: 记录追溯标识 <br>
	 * 	VIS: 记录追溯标识、PIN 明文显示标识 <br>
	 * 	DPAS: 不需要配置<br>
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * 设置记录名称
	 * @param name
	 */
	public void setName(String name) {
		 this.name=name;
	}
	/**
	 * 设置记录条数
	 * @param count
	 */
	public void setCount(int count) {
		this.count=count;

	}
}
