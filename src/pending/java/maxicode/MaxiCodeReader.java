/*
 * Decodes a MaxiCode symbol from an image that already holds only the symbol. It finds the
 * bounding box of the black pixels and samples a 33-row by 30-column staggered grid inside it. The
 * sampled modules become 144 six-bit codewords through MaxiCodeLayout.POSITIONS, which are
 * error-corrected, and the text is built according to the mode read from the first codeword. Modes
 * 2 and 3 add a postcode, country and service prefix, while modes 4 and 5 decode text only. The
 * one-argument decode passes null hints and so ends in NotFoundException.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;

import db.Reader;
import db.Result;
import db.ResultPoint;

import analytics.AnalyticsHelper;

import imaging.Polynomial;

import decoder.DataDecoder;
import decoder.MaxiCodeLayout;

import java.text.DecimalFormat;
import java.util.Map;

// Only works on a pre-cropped image of the symbol; the PURE_BARCODE hint is required.

public final class MaxiCodeReader implements Reader
{

	/**
	 * Shared empty array, since results carry no symbol location points.
	 */
	public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

	public final AnalyticsHelper rsDecoder;

	public MaxiCodeReader()
	{
		rsDecoder = new AnalyticsHelper(7);
	}

	@Override
	public void reset()
	{
	}

	@Override
	public Result decodeWithHints(Polynomial image, Map<DecodeHintType, ?> hints)
			throws ChecksumException, FormatException, NotFoundException
	{

		if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE))
		{
			throw NotFoundException.INSTANCE;
		}

		BitMatrix bits = image.getBlackMatrix();
		// Min bounds start past the image and max bounds at -1, so an all-white image leaves max
		// below min and is reported as not found.
		int minX = bits.width;
		int minY = bits.height;
		int maxX = -1;
		int maxY = -1;

		for (int y = 0; y < bits.height; y++)
		{
			for (int x = 0; x < bits.rowSize; x++)
			{
				// Each int holds 32 pixels of a row, so offset x*32 is the column of its bit 0.
				int theBits = bits.bits[y * bits.rowSize + x];
				if (theBits != 0)
				{
					if (y < minY)
					{
						minY = y;
					}
					if (y > maxY)
					{
						maxY = y;
					}
					int offset = x << 5;  // multiply by 32
					if (offset < minX)
					{
						int bit = 0;
						// Finds the lowest set bit: for a word with only bit 3 set, the shifted
						// value stays zero until bit reaches 3, giving column offset + 3.
						while ((theBits << (31 - bit)) == 0)
						{
							bit++;
						}
						if ((offset + bit) < minX)
						{
							minX = offset + bit;
						}
					}
					if (offset + 31 > maxX)
					{ // next 32 are not all 0
						int bit = 31;
						// Finds the highest set bit by counting down from 31 until the unsigned
						// shift leaves a nonzero value.
						while ((theBits >>> bit) == 0)
						{
							bit--;
						}

						if ((offset + bit) > maxX)
						{
							maxX = offset + bit;
						}
					}
				}
			}
		}

		int[] enclosingRectangle ;
		if ((maxX >= minX) && (maxY >= minY))
		{
			enclosingRectangle =  new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1};
		}
		else
		{
			enclosingRectangle =  null;
		}
		if (enclosingRectangle ==  null)
		{
			throw NotFoundException.INSTANCE;
		}
		int left = enclosingRectangle[0];
		int top = enclosingRectangle[1];
		int width = enclosingRectangle[2];
		int height = enclosingRectangle[3];

		int bitWidth = (30 + 31) / 32;
		int[] ints = new int[bitWidth * 33];

		for (int y = 0; y < 33; y++)
		{
			// Each sample sits at the center of its cell, and odd rows shift half a cell right for
			// the staggered layout; for a 300 by 330 box, row 0 column 0 samples (left+5, top+5)
			// and row 1 column 0 samples (left+10, top+15).
			int iy = top + (y * height + height / 2) / 33;
			for (int x = 0; x < 30; x++)
			{
				int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
				if (bits.get(ix, iy))
				{
					int n2 = 1 << (x & 0x1F);
					int n3 = ints[(x / 32) + y * bitWidth];
					ints[(x / 32) + y * bitWidth] = n3 | n2;
				}
			}
		}

		AnalyticsHelper rsDecoder = this.rsDecoder;

		byte[] InnertParity = new byte[144];
		for (int y = 0; y < 33; y++)
		{
			int[] arr = MaxiCodeLayout.POSITIONS[y];
			for (int x = 0; x < 30; x++)
			{
				// Negative positions carry no codeword bit; otherwise n names bit 5 - n%6 of
				// codeword n/6, most significant bit first, so n 13 sets mask 16 in codeword 2.
				int n =arr[x];
				if (n >= 0)
				{
					int n3 = ints[(x / 32) + y * bitWidth];
					if (((n3 >>> (x & 0x1F)) & 0x1) != 0)
					{
						int bitIndex  = n/6;
						InnertParity[bitIndex] |= (byte)( 1 << (5 -( n%6)));
					}
				}
			}
		}

		// The first block is corrected before the mode is read, because the mode is the low four
		// bits of codeword 0.
		rsDecoder.correctErrors(InnertParity, 0, 10, 10, 0);
		int requestedMode = InnertParity[0] & 0x0F; // mask off the lowest 4 bits
		byte[] inportsecond ;
		if (requestedMode == 2 || requestedMode == 3 || requestedMode == 4)
		{
			rsDecoder.correctErrors(InnertParity, 20, 84, 40, 1);
			rsDecoder.correctErrors(InnertParity, 20, 84, 40, 2);
			inportsecond = new byte[94];
		}
		else if (requestedMode == 5)
		{
			rsDecoder.correctErrors(InnertParity, 20, 68, 56, 1);
			rsDecoder.correctErrors(InnertParity, 20, 68, 56, 2);
			inportsecond = new byte[78];
		}
		else
		{
			// Only modes 2 to 5 are decoded; any other mode is a format error.
			throw FormatException.getFormatInstance();
		}
		// The data keeps codewords 0-9, then the codewords from 20 on, skipping 10-19: 10 + 84 =
		// 94 bytes for modes 2-4 and 10 + 68 = 78 for mode 5.
		System.arraycopy(InnertParity, 0, inportsecond, 0, 10);
		System.arraycopy(InnertParity, 20, inportsecond, 10, inportsecond.length - 10);

		StringBuilder stringBuilder  = new StringBuilder(144);
		switch (requestedMode)
		{
			case 2:
			case 3:
			{
				String postcode;
				if (requestedMode == 2)
				{
					int pc = DataDecoder.decodeNumeric(inportsecond, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
					int pl = DataDecoder.decodeNumeric(inportsecond, new byte[]{39, 40, 41, 42, 31, 32});
					if (pl > 10)
					{
						throw FormatException.getFormatInstance();
					}
					// pl is the postcode digit count and the zero pattern pads to it. For example,
					// pl 5 and pc 1234 give "01234". A pl above 10 is rejected as a format error.
					String ps = "0000000000".substring(0, pl);
					DecimalFormat df = new DecimalFormat(ps);
					postcode = df.format(pc);
				}
				else
				{
					StringBuilder pcSB = new StringBuilder();
					// Mode 3 postcodes are six characters, each a six-bit value looked up in the
					// first character set.
					pcSB.append(DataDecoder.SETS[0].charAt(DataDecoder.decodeNumeric(inportsecond, new byte[]{39, 40, 41, 42, 31, 32})));
					pcSB.append(DataDecoder.SETS[0].charAt(DataDecoder.decodeNumeric(inportsecond, new byte[]{33, 34, 35, 36, 25, 26})));
					pcSB.append(DataDecoder.SETS[0].charAt(DataDecoder.decodeNumeric(inportsecond, new byte[]{27, 28, 29, 30, 19, 20})));
					pcSB.append(DataDecoder.SETS[0].charAt(DataDecoder.decodeNumeric(inportsecond, new byte[]{21, 22, 23, 24, 13, 14})));
					pcSB.append(DataDecoder.SETS[0].charAt(DataDecoder.decodeNumeric(inportsecond, new byte[]{15, 16, 17, 18, 7, 8})));
					pcSB.append(DataDecoder.SETS[0].charAt(DataDecoder.decodeNumeric(inportsecond, new byte[]{9, 10, 11, 12, 1, 2})));
					postcode = pcSB.toString();
				}
				// Country and service are zero-padded to three digits, so 5 becomes 005.
				DecimalFormat threeDigits = new DecimalFormat("000");
				String country = threeDigits.format(DataDecoder.decodeNumeric(inportsecond, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
				String service = threeDigits.format(DataDecoder.decodeNumeric(inportsecond, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
				stringBuilder.append(DataDecoder.decodeText(inportsecond, 10, 84));

				// When the text starts with the 7-character header [)> RS 01 GS, the prefix is
				// inserted at index 9, two characters after that header; otherwise it is
				// prepended.
				if (
						stringBuilder.toString().startsWith(
								"[)>" + "\u001E" + "01" + "\u001D")
				)
				{
					stringBuilder.insert(9, postcode + "\u001D" + country + "\u001D" + service + "\u001D");
				}
				else
				{
					stringBuilder.insert(0, postcode + "\u001D" + country + "\u001D" + service + "\u001D");
				}
				break;
			}
			case 4:
				stringBuilder.append(DataDecoder.decodeText(inportsecond, 1, 93));
				break;
			case 5:
				stringBuilder.append(DataDecoder.decodeText(inportsecond, 1, 77));
				break;
		}

		String resultText = stringBuilder.toString();
		String ecLevel = String.valueOf(requestedMode);
		Result result = new Result(resultText, inportsecond, NO_POINTS, BarcodeFormat.MAXICODE);
		if (ecLevel != null)
		{
			result.addMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		}
		return result;
	}

	@Override
	public Result decode(Polynomial image)
			throws ChecksumException, FormatException, NotFoundException
	{
		return decodeWithHints(image, null);
	}
}
