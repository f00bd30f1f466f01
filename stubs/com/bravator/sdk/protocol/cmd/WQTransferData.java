// Stand-in for the protocol SDK's WQTransferData: the data transfer type that commands are handed.
package com.bravator.sdk.protocol.cmd;

public class WQTransferData {
}
