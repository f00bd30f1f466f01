/*
 * Base for command contents laid out as a fixed list of byte-array parameters, each preceded by
 * the split byte m_SplitCode, with one closing split byte after the last. getCmd builds that
 * layout from m_ParameterList. importCmd fills the existing parameter arrays in place from
 * received bytes, using each array's length as the field width. checkFormat checks only the
 * bounding separators and the separator count. initiParameterList is the abstract hook for setting
 * up the list that all three rely on.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

/**
 * 通用指令-指令内容-基类
 * 
 * 
 */
public abstract class WQCmdContentBase {
	/** 通用指令分割符 */
	protected static final byte GEN_CMD_SPLIT_CODE = '!';
	/** 会话ID长度 */
	protected static final int SESSION_ID_LENGTH = 32;
	/** 版本号长度 */
	protected static final int VERSION_NUMBER_LENGTH = 2;
	/** 发布者ID长度 */
	protected static final int PUBLISHER_ID_LENGTH = 32;
	/** 变长内容长度 */
	protected static final int VARIABLE_CONTENT_LENGTH = 16;
	/** 指令码长度 */
	protected static final int CMD_CODE_LENGTH = 1;
	/** 内容长度长度 */
	protected static final int CONTENT_LENGTH_LENGTH = 2;
	/** 文件序号长度 */
	protected static final int FILE_SEQ_NUM_LENGTH = 1;
	/** 分割包总数长度 */
	protected static final int TOTAL_PART_NUM_LENGTH = 2;
	/** CRC码长度 */
	protected static final int CRC_CODE_LENGTH = 4;
	/** hash码长度 */
	protected static final int HASH_CODE_LENGTH = 32;
	/** 状态码长度 */
	protected static final int STATUS_CODE_LENGTH = 1;
	/** 详细状态码长度 */
	protected static final int DETAIL_STATUS_CODE_LENGTH = 2;
	/** 错误状态信息长度 */
	protected static final int ERROR_STATUS_MESSAGE_LENGTH = 256;
	/** 再见状态信息长度 */
	protected static final int BYE_STATUS_MESSAGE_LENGTH = 64;
	/** 指令内容分割符 */
	protected static final byte CMD_CONTENT_SPLIT_CODE = '?';
	/** 通用指令码 */
	protected byte m_GenCMDCode;
	/** 参数列表 */
	protected List m_ParameterList = new LinkedList();
	/** 数据传输对象 */
	protected WQTransferData m_TransferDate;
	/** 指令是否有效 */
	protected boolean m_IsValid = true;
	/** 当前指令使用的指令内容分割符 */
	protected byte m_SplitCode;

	WQCmdContentBase() {

	}

	/**
	 * 检查指令是否符合指令格式
	 * 
	 * @param byteSource
	 *            源
	 * @return boolean 是否符合指令格式
	 */
	public boolean checkFormat(byte[] byteSource) {
		// Expects one separator more than there are parameters, checked across the whole array.
		return checkFormat(byteSource, m_ParameterList.size() + 1, 0,
				byteSource.length - 1);
	}

	/**
	 * 检查指令是否符合指令格式
	 * 
	 * @param byteSource
	 *            源
	 * @param startIndex
	 *            开始下标
	 * @param endIndex
	 *            结束下标
	 * @return boolean 是否符合指令格式
	 */
	public boolean checkFormat(byte[] byteSource, int startIndex,
			int endIndex) {
		return checkFormat(byteSource, m_ParameterList.size() + 1, startIndex,
				endIndex);
	}

	/**
	 * 检查指令是否符合指令格式
	 * 
	 * @param byteSource
	 *            源
	 * @param iTotalPara
	 *            参数总数
	 * @param startIndex
	 *            开始下标
	 * @param endIndex
	 *            结束下标
	 * @return boolean 是否符合指令格式
	 */
	protected boolean checkFormat(byte[] byteSource, int iTotalPara,
			int startIndex, int endIndex) {
		if (byteSource == null) {
			return false;
		}
		// Both indexes are inclusive.
		int iLength = endIndex - startIndex + 1;
		// At least an opening and a closing separator are needed.
		if (iLength < 2) {
			return false;
		}
		if ((byteSource[startIndex] != m_SplitCode)
				|| (byteSource[endIndex] != m_SplitCode)) {
			return false;
		}
		int iSplitCount = 0;
		// The loop stops early once enough separators are seen. Parameter bytes equal to the split
		// code are counted too. For example, two parameters need three separators.
		for (int i = startIndex; i < startIndex + iLength; i++) {
			if (byteSource[i] == m_SplitCode) {
				iSplitCount++;
			}
			if (iSplitCount == iTotalPara) {
				break;
			}
		}
		return iTotalPara <= iSplitCount;
	}

	/**
	 * 执行指令，由子类重载
	 * 
	 * @param handler
	 *            WQHandler
	 * @return WQCmdContentBase
	 */
	public WQCmdContentBase doAction(WQHandler handler) {
		// The base class does nothing and returns null.
		return null;
	}

	/**
	 * 获得通用指令代码
	 * 
	 * @return int
	 */
	public int getCMDCode() {
		return WQGlobal.converFromByte2UnsignInt(m_GenCMDCode);
	}

	/**
	 * 获得通用指令
	 * 
	 * @return byte[]
	 */
	public byte[] getCmd() {
		// For example, parameters of 3 and 2 bytes give 3 + 2 + 3 separators = 8 bytes: S abc S de
		// S.
		int iCMDLength = getParamListCMDLength();
		byte[] m_GenCMD = new byte[iCMDLength];
		int iLength = m_ParameterList.size();
		int iIndex = 0;
		byte[] parameter = null;
		for (int i = 0; i < iLength; i++) {
			parameter = (byte[]) m_ParameterList.get(i);
			int iParaLength = parameter.length;
			m_GenCMD[iIndex++] = m_SplitCode;
			WQGlobal.copyFromBytes2Bytes(m_GenCMD, iIndex, parameter, 0, iParaLength);
			iIndex += iParaLength;
		}
		m_GenCMD[iIndex] = m_SplitCode;

		return m_GenCMD;
	}

	/**
	 * 获得参数列表的通用指令长度
	 * 
	 * @return int
	 */
	protected int getParamListCMDLength() {
		int iTotalLength = 0;
		for (int i = 0; i < m_ParameterList.size(); i++) {
			iTotalLength += ((byte[]) m_ParameterList.get(i)).length;
		}
		// Adds one separator before each parameter plus the closing one.
		iTotalLength += m_ParameterList.size() + 1;
		return iTotalLength;
	}

	/**
	 * 获取测试码，用于测试目的，非正式用途
	 * 
	 * @return int
	 */
	public int getTest() {
		return 0;
	}

	/**
	 * 从字节源中导入指令内容
	 * 
	 * @param byteSource
	 *            指令内容
	 * @return int
	 */
	public int importCmd(byte[] byteSource) {
		// A null array throws NullPointerException here, before the overload's null check is
		// reached.
		return importCmd(byteSource, 0, byteSource.length - 1);
	}

	/**
	 * 从字节源中导入指令内容
	 * 
	 * @param byteSource
	 *            指令内容
	 * @param iOffset
	 *            开始导入的偏移
	 * @param iCount
	 *            结束下标
	 * @return int
	 */
	public int importCmd(byte[] byteSource, int iOffset, int iCount) {
		// iCount is the inclusive end index, not a count.
		int iLength = iCount - iOffset + 1;
		if ((byteSource == null) || (iLength <= 0)
				|| (iCount >= byteSource.length) || (iOffset < 0)
				|| (iCount <= 0)) {
			m_IsValid = false;
			return 0;
		}
		int iParaCount = m_ParameterList.size();
		int m_iIndex = iOffset;
		byte[] byteArray = null;
		int iParaLength = 0;
		int i = 0;
		for (i = 0; i < iParaCount; i++) {
			// Each parameter must begin with a separator at the current position.
			if (byteSource[m_iIndex] != m_SplitCode) {
				m_IsValid = false;
				return 0;
			}
			byteArray = (byte[]) m_ParameterList.get(i);
			iParaLength = byteArray.length;
			// A zero result from the copy is treated as failure: the parameter is zeroed and the
			// command is marked invalid.
			if (WQGlobal.copyFromBytes2Bytes(byteArray, 0, byteSource,
					m_iIndex + 1, iParaLength) != 0) {
				// Advances past the separator and the fixed-width parameter.
				m_iIndex += iParaLength + 1;
			} else {
				WQGlobal.setBytesZero(byteArray);
				m_IsValid = false;
				return 0;
			}
		}

		// Steps over the closing separator without checking its value. The result is the index
		// just after the command, e.g. 8 for offset 0 with 3- and 2-byte parameters.
		m_iIndex++;

		if (i != iParaCount) {
			m_IsValid = false;
			return 0;
		}

		return m_iIndex;
	}

	/**
	 * 初始化参数列表
	 */
	protected abstract void initiParameterList();

	/**
	 * 指令是否有效
	 * 
	 * @return boolean 指令是否有效
	 */
	protected boolean isValidCMD() {
		return m_IsValid;
	}

	/**
	 * 设定数据传输对象
	 * 
	 * @param wqTransferData
	 *            WQTransferData
	 */
	public void setTransferDate(WQTransferData wqTransferData) {
		m_TransferDate = wqTransferData;
	}

	/**
	 * 获得hash码，用于测试目的，非正式用途
	 * 
	 * @param szHashSource
	 *            源
	 * @return BigInteger hash码
	 */
	public BigInteger testHash(String szHashSource) {
		return wqHashString(szHashSource);
	}

	/**
	 * 获得hash码
	 * 
	 * @param szHashSource
	 *            源
	 * @return BigInteger hash码
	 */
	protected BigInteger wqHashString(String szHashSource) {
		// getBytes uses the platform default charset, and the bytes are signed, so values above
		// 127 add negative amounts.
		byte[] source = szHashSource.getBytes();
		BigInteger m_HashCode = new BigInteger("0");

		for (int i = 0; i < source.length; i++) {
			// Computes hash = hash * 5 + byte for each byte. For "AB" this gives 0*5+65 = 65, then
			// 65*5+66 = 391. BigInteger keeps long inputs from overflowing.
			m_HashCode = m_HashCode.multiply(BigInteger.valueOf(5L)).add(
					BigInteger.valueOf(source[i]));
		}

		return m_HashCode;
	}
}
