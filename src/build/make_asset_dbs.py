#!/usr/bin/env python3
"""Builds src/main/assets/{dreams,etouch_ecalendar,mysxdb}.zip, each holding <name>.db at its root,
with the tables LocalDatabaseManager reads. Run from the project root: python3 src/build/make_asset_dbs.py"""
import os, sqlite3, tempfile, zipfile

ASSETS = 'src/main/assets'

# dreams(question, answer, type_id): 0 其他 1 自然 2 建筑 3 鬼神 4 植物 5 动物 6 身体 7 物品 8 生活 9 动作 10 人物
DREAMS = {
    0: [('梦见数字', '梦见清楚的数字，提醒做事要有计划，近期宜记账理财。'),
        ('梦见颜色', '梦见鲜艳的颜色，心情开朗，人际关系将有好转。')],
    1: [('梦见下雨', '梦见下雨，烦恼将被冲走，事情会渐渐顺利。'),
        ('梦见彩虹', '梦见彩虹，好运将至，所盼之事有望实现。'),
        ('梦见大海', '梦见平静的大海，生活安稳；梦见波涛，则需谨慎行事。')],
    2: [('梦见房子', '梦见新房子，家庭和睦，有安居之喜。'),
        ('梦见桥', '梦见过桥，难关将过，贵人相助。')],
    3: [('梦见神仙', '梦见神仙，吉兆，所求之事得到庇护。'),
        ('梦见寺庙', '梦见寺庙，内心渴望平静，宜静心修养。')],
    4: [('梦见花开', '梦见花开，喜事临门，感情运上升。'),
        ('梦见大树', '梦见枝叶茂盛的大树，身体健康，事业稳固。')],
    5: [('梦见蛇', '梦见蛇，财运将至，但也需提防小人。'),
        ('梦见鱼', '梦见鱼游水中，年年有余，财源广进。'),
        ('梦见狗', '梦见狗，会有忠诚的朋友相助。'),
        ('梦见猫', '梦见温顺的猫，生活安逸，但需提防身边的闲言。'),
        ('梦见马', '梦见骏马奔驰，事业进展迅速，前程远大。'),
        ('梦见鸟', '梦见鸟儿歌唱，将有好消息传来。'),
        ('梦见老虎', '梦见老虎，将遇强劲对手，沉着应对可转危为安。'),
        ('梦见龙', '梦见龙腾云中，大吉，有升迁或成名之兆。'),
        ('梦见蝴蝶', '梦见蝴蝶飞舞，感情甜蜜，心愿将成。'),
        ('梦见兔子', '梦见兔子，性情温和，家中平安。')],
    6: [('梦见掉牙', '梦见掉牙，需多关心家中长辈的身体。'),
        ('梦见头发', '梦见头发浓密，精力充沛，运势向好。')],
    7: [('梦见钱', '梦见捡到钱，小有收获，但不可贪心。'),
        ('梦见镜子', '梦见明亮的镜子，看清自己，事情真相将显。')],
    8: [('梦见考试', '梦见考试，近期压力较大，宜放松心情、做好准备。'),
        ('梦见结婚', '梦见结婚，生活将有新的开始。')],
    9: [('梦见飞', '梦见自己在天上飞，志向高远，事业有望突破。'),
        ('梦见跑步', '梦见跑步，正在追赶目标，坚持便有收获。')],
    10: [('梦见老师', '梦见老师，将得到指点，学习与工作都有进步。'),
         ('梦见孩子', '梦见活泼的孩子，家中添喜，心情愉快。')],
}

# huangli2012(jx, gz, yi, ji): jx = month - 1, gz = day - 1
WORDS = ('祭祀 祈福 求嗣 出行 嫁娶 纳采 订盟 动土 破土 安葬 入宅 移徙 开市 交易 '
         '立券 纳财 栽种 修造 上梁 安床 沐浴 理发 扫舍 会亲友 入学 求医 词讼 开仓').split()

# huangdaxianqian: (title, xiongJi, qianci) per lot; the other texts follow the lot's level
LOTS = [
    ('春风得意', '上上', '春风送暖百花开，贵客登门福自来。'), ('渔翁得利', '中吉', '江上垂竿待日长，一朝得鲤喜洋洋。'),
    ('迷途知返', '中平', '路转峰回莫心慌，回头便是好时光。'), ('雨后天晴', '上吉', '连宵风雨尽消除，朝见青天万里舒。'),
    ('守株待兔', '下下', '空守田边等兔来，光阴虚度费心怀。'), ('金榜题名', '上上', '十年灯下苦读书，今朝名姓列前除。'),
    ('舟行逆水', '中平', '逆水行舟用力多，稳持双桨渡江河。'), ('明月当空', '上吉', '一轮明月照山川，心事分明在眼前。'),
    ('画饼充饥', '下下', '纸上画来饼一张，充饥终是梦一场。'), ('枯木逢春', '中吉', '老树逢春又发枝，从今渐入好佳期。'),
    ('燕子归巢', '上吉', '年年燕子识旧家，归来檐下语喳喳。'), ('水中捞月', '下下', '水中明月似银盘，伸手去捞空一番。'),
    ('稳步登高', '中吉', '一步一阶上高楼，莫贪捷径莫回头。'), ('云开见日', '上上', '乌云散尽日光明，万事从今皆可成。'),
    ('半途而废', '中平', '行到中途莫倦停，再添把劲见前程。'), ('琴瑟和鸣', '上吉', '琴声瑟韵两相和，家宅团圆喜事多。'),
    ('雪中送炭', '中吉', '风雪途中得暖炉，患难之时有人扶。'), ('井底观天', '中平', '井中望去一方天，出得井来眼界宽。'),
    ('骑虎难下', '下下', '骑上虎背下来难，进退之间要细看。'), ('满载而归', '上上', '出海扬帆风正好，归来满舱是珍宝。'),
]
LEVEL = {  # beijing, liunian, shiye, caifu, zishen, jiating, yinyuan, yiju, mingyu, jiankan, youyi
    '上上': '此签大吉，所求如意。|流年顺遂，好运连连。|事业上升，可大展拳脚。|财源广进，正财偏财皆旺。|自身运旺，心想事成。|家宅平安，和乐融融。|姻缘美满，佳偶天成。|迁居大吉，宜早行动。|名声远扬，受人敬重。|身体康健，精神饱满。|良朋相助，情谊深厚。',
    '上吉': '此签吉，循序而进必有所得。|流年平稳，渐入佳境。|工作顺利，宜把握机会。|财运不错，宜守不宜贪。|自身安泰，心境平和。|家庭和睦，互相体谅。|感情稳定，宜真诚相待。|迁居可行，择吉日而动。|声誉渐起，得人赏识。|注意作息，身体无碍。|朋友真诚，可托心事。',
    '中吉': '此签中吉，先难后易。|流年先苦后甜。|事业稳中有进，需耐心经营。|财运渐好，勿急于求成。|自身需多磨炼，方见成长。|家中小事多，宜多沟通。|姻缘有望，宜主动表达。|迁居宜缓，多加比较。|名誉稳中有升，宜踏实做事。|小病无妨，调养即愈。|朋友往来宜诚信。',
    '中平': '此签平，守成为上。|流年平平，宜安守本分。|事业平稳，不宜冒进。|财运平常，量入为出。|自身平稳，宜修身养性。|家宅平顺，勤俭持家。|姻缘未到，不必强求。|暂不宜迁居。|名声平平，宜谨言慎行。|注意饮食，防肠胃之疾。|交友宜慎，远离是非。',
    '下下': '此签不吉，凡事宜慎。|流年多阻，宜静不宜动。|事业受阻，宜韬光养晦。|财运欠佳，谨防破财。|自身运弱，宜保重守静。|家中易生口角，宜忍让。|姻缘多波折，需冷静对待。|不宜迁居，守旧为安。|名誉易损，防流言蜚语。|身体欠安，及早就医。|防小人，交友宜慎。',
}
NUMS = '一 二 三 四 五 六 七 八 九 十 十一 十二 十三 十四 十五 十六 十七 十八 十九 二十'.split()

# sxpp(left, right, content) for every zodiac pair (names without 属)
SX = '鼠 牛 虎 兔 龙 蛇 马 羊 猴 鸡 狗 猪'.split()
def pairing(a, b):
    d = (b - a) % 12
    if d == 0: return '同属相，性情相近，彼此理解，但需学会互相包容。'
    if (a + b) % 12 == 1: return '六合，天作之合，相处融洽，互相扶持，婚配大吉。'
    if d in (4, 8): return '三合，志趣相投，携手共进，事业家庭皆顺。'
    if d == 6: return '六冲，性格相冲，意见易分歧，需多忍让与沟通。'
    if (a + b) % 12 == 7: return '六害，相处易生误会，宜坦诚相待，化解心结。'
    if d in (3, 9): return '性情不同，偶有摩擦，多些体谅便能长久。'
    return '中等婚配，平淡相处，用心经营亦可美满。'

def build(name, schema, rows):
    tmp = tempfile.mkdtemp()
    path = os.path.join(tmp, name + '.db')
    db = sqlite3.connect(path)
    for (table, cols), data in zip(schema, rows):
        db.execute('CREATE TABLE %s (%s)' % (table, ', '.join(cols)))
        db.executemany('INSERT INTO %s VALUES (%s)' % (table, ','.join('?' * len(cols))), data)
    db.commit(); db.close()
    with zipfile.ZipFile(os.path.join(ASSETS, name + '.zip'), 'w') as z:  # fixed date: same bytes each run
        z.writestr(zipfile.ZipInfo(name + '.db', (2020, 1, 1, 0, 0, 0)), open(path, 'rb').read(), zipfile.ZIP_DEFLATED)

def huangli():
    n = len(WORDS)
    for jx in range(12):
        for gz in range(31):
            i = jx * 31 + gz
            s, k = i * 7 % n, 4 + i % 3
            yi = [WORDS[(s + j) % n] for j in range(k)]
            ji = [WORDS[(s + k + 3 + j) % n] for j in range(3 + i % 2)]
            yield jx, gz, ' '.join(yi), ' '.join(ji)

def lots():
    for i, (title, level, qianci) in enumerate(LOTS):
        yield (str(i + 1), '第%s签' % NUMS[i], level, title, qianci, *LEVEL[level].split('|'))

os.makedirs(ASSETS, exist_ok=True)
build('dreams', [('dreams', ['question TEXT', 'answer TEXT', 'type_id INTEGER'])],
      [[(q, a, t) for t, entries in DREAMS.items() for q, a in entries]])
build('etouch_ecalendar',
      [('huangli2012', ['jx INTEGER', 'gz INTEGER', 'yi TEXT', 'ji TEXT']),
       ('huangdaxianqian', 'num qianNum xiongJi title qianci beijing liunian shiye caifu zishen jiating yinyuan yiju mingyu jiankan youyi'.split())],
      [list(huangli()), list(lots())])
build('mysxdb', [('sxpp', ['left TEXT', 'right TEXT', 'content TEXT'])],
      [[(SX[a], SX[b], '属%s与属%s：%s' % (SX[a], SX[b], pairing(a, b))) for a in range(12) for b in range(12)]])
