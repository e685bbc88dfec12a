package app.config

/**
 * 地图导航配置类
 * 用于配置地图导航相关参数
 * 
 * 使用示例：
 * ```kotlin
 * val config = NavigationConfig(
 *     apiKey = "YOUR_API_KEY",
 *     debug = true,
 *     locationInterval = 3000L,
 *     useGps = true,
 *     useNetwork = true
 * )
 * ```
 */
data class NavigationConfig(
    // 地图API密钥
    val apiKey: String,
    
    // 是否开启调试模式
    val debug: Boolean = false,
    
    // 定位更新间隔（毫秒）
    val locationInterval: Long = 5000L,
    
    // 是否使用GPS定位
    val useGps: Boolean = true,
    
    // 是否使用网络定位
    val useNetwork: Boolean = true,
    
    // 定位超时时间（毫秒）
    val locationTimeout: Long = 10000L,
    
    // 地图缩放级别
    val mapZoomLevel: Float = 15f,
    
    // 搜索半径（米）
    val searchRadius: Int = 5000
)
