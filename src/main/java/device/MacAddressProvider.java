/*
 * Builds a MAC address string from the network interface named wlan0, and returns an empty string
 * when no such interface has a non-empty hardware address.
 */
package device;

import com.bytedance.bdtracker.j4;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import app.logger.LogPrinter;

public final class MacAddressProvider implements j4.a_2 {
    @Override
    public final String a() throws SocketException {
        NetworkInterface networkInterface;
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        // Interfaces with other names, and wlan0 with a null or empty address, are skipped; the
        // first qualifying interface ends the scan.
        while (interfaces != null && interfaces.hasMoreElements()) {
            networkInterface = interfaces.nextElement();
            /// 只会拿到 wlan0 网卡
            if (!("wlan0".equals(networkInterface.getName()))) continue;
            ((LogPrinter) LogPrinter.getInstance()).log(0, LogSink.TAGS, "[DeviceMeta] Try to get hardware address from " + networkInterface.getName() + ".", new Object[0]);
            byte[] hardwareAddress =
                    networkInterface.getHardwareAddress();
            if (!(hardwareAddress != null && hardwareAddress.length > 0)) continue;
            /// 以冒号分隔的十六进制字节
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : hardwareAddress) {
                // Each byte becomes two uppercase hex digits plus a colon, with negative bytes
                // shown unsigned, so bytes 0x0A and 0xFF give "0A:FF:".
                stringBuilder.append(String.format("%02X:", b));
            }
            if (stringBuilder.length() > 0) {
                // Dropping the trailing colon turns "0A:FF:" into "0A:FF"; the builder cannot be
                // empty here because the address had at least one byte.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        }
        return "";
    }
}
