package unnamed

typealias UserDeviceInfoUseCase = DeviceInfoProvider
