package com.bravator.sdk.protocol.entity;

import com.bravator.sdk.protocol.cmd.WQGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告实体<br>
 * 用于展示广告，记录广告属性以及广告图片内容
 * 
 * 
 */
public class WQAdEntity {
	/** 广告图片列表 */
	private List adImages = new ArrayList();
	/** 广告图片序号 */
	private int imageIndex = 0;
	/** 广告属性 */
	private String adProperty = "";
	/** 图片缓冲区域当前偏移 */
	private int imageOffset = 0;
	/** 下一片预期收到的序号 */
	private int expectedSeq = 1;
	/** 广告是否有效 */
	private boolean valid = false;
	/** 广告是否转储 */
	private boolean dump = false;

	public WQAdEntity() {

	}

	/**
	 * 为广告实体新增广告图片, 该方法用于已知图片大小时使用，比方广告内容非自图片时，以减少多次分配byte数组的次数
	 * 
	 * @param image
	 */
	public void addAdImage(byte[] image) {
		adImages.add(image);
	}

	/**
	 * 为广告实体新增片中的广告图片片，当对应的图片需要重新分配时，
	 * 该操作将耗费较大资源，应该尽可能使用<code>addAdImage(byte[] image)</code>方法
	 * 
	 * @param image
	 *            片 中的图片片
	 */
	public boolean addAdImageBuffer(byte[] image) {
		// An image buffer must already exist at imageIndex via addAdImage; otherwise the list
		// lookup throws.
		byte[] bufferImage = (byte[]) adImages.get(imageIndex);

		// Advanced before the copy, so after n pieces expectedSeq is n+1 and getTotalNum returns
		// n.
		++expectedSeq;

		// 图片缓存不足， 需重新分配
		if ((imageOffset + image.length) > bufferImage.length) {
			// Doubled, or grown to fit the piece when doubling is not enough; e.g. a 100-byte buffer
			// at offset 90 with a 20-byte piece grows to 200, with a 150-byte piece to 240.
			byte[] temp = new byte[Math.max(bufferImage.length << 1, imageOffset + image.length)];
			WQGlobal.copyFromBytes2Bytes(temp, 0, bufferImage, 0,
					bufferImage.length);
			adImages.remove(imageIndex);
			// Replaced at the same position so image order in the list is kept.
			adImages.add(imageIndex, temp);

			bufferImage = temp;
		}
		// 复制内容
		WQGlobal.copyFromBytes2Bytes(bufferImage, imageOffset, image, 0,
				image.length);

		imageOffset += image.length;

		return true;
	}

	/**
	 * 完成一张广告图片的接收
	 */
	public void completeImage() {
		// Later pieces go to the next buffer from offset 0; that buffer must be added before more
		// pieces arrive.
		imageIndex++;
		imageOffset = 0;
	}

	@Override
	public void finalize() {

	}

	/**
	 * 获取广告图片列表
	 * 
	 * @return
	 */
	public List getAdImageList() {
		return adImages;
	}

	/**
	 * 获取广告属性
	 * 
	 * @return
	 */
	public String getAdProperty() {
		return adProperty;
	}

	/**
	 * 获取下一片预期收到的序号
	 * 
	 * @return
	 */
	public int getExpectedSeq() {
		return expectedSeq;
	}

	/**
	 * 获取广告分片的总数<br>
	 * 由于最后一个预期序号总是比广告分片总数大一，因此这里返回的广告分片总数 实为（下一个预期序号 - 1）
	 * 
	 * @return
	 */
	public int getTotalNum() {
		return expectedSeq - 1;
	}

	/**
	 * 该广告是否已转储
	 * 
	 * @return
	 */
	public boolean isDump() {
		return dump;
	}

	/**
	 * 该广告是否有效
	 * 
	 * @return
	 */
	public boolean isValidAd() {
		return valid;
	}

	/**
	 * 设置广告属性
	 * 
	 * @param adProperty
	 */
	public void setAdProperty(String adProperty) {
		this.adProperty = adProperty;
	}

	/**
	 * 设置该广告是否已转储
	 * 
	 * @param _dump
	 */
	public void setDump(boolean _dump) {
		this.dump = _dump;
	}

	/**
	 * 设置该广告是否有效
	 * 
	 * @param _valid
	 */
	public void setIsValid(boolean _valid) {
		this.valid = _valid;
	}
}
